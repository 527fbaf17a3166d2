package unnamed

/** One UI language that the app offers: its tag ("hi") and the name shown for it. */
data class LanguageEntry(@JvmField val tag: String, @JvmField val name: String)
