package unnamed

/** The language setting that LanguageSelector receives; the selector reads nothing from it. */
interface LanguageConfig
