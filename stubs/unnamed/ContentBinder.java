// Stands in for unidentified library helpers that bind a holder's title and body states into a
// ContentScope; each hands the state to the scope.
package unnamed;

public final class ContentBinder {
    private ContentBinder() {}

    public static void bindTitle(ContentScope scope, Object titleState) { scope.setTitle(titleState); }

    public static void bindBody(ContentScope scope, Object bodyState) { scope.setBody(bodyState); }
}
