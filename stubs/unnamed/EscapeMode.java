package unnamed;

// Stands in for jsoup's Entities.EscapeMode (which entities output escapes).
public enum EscapeMode {
    /**
     * Names only: jsoup's constants also carry each mode's entity tables, which these lack.
     */
    xhtml, base, extended
}
