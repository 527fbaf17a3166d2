// Stands in for Compose UI's modifierMaterializerOf (published for the inline Layout): the real materializer of a
// modifier, as a composable lambda that the callers call with a SkippableUpdater stand-in (ComposeaItems.kt makes
// it the real SkippableUpdater over the real composer).
package unnamed;

public final class Layouts {
    private Layouts() {}

    public static ComposableLambda modifierMaterializerOf(Object modifier) {
        return new ComposableLambda(ComposeaItems.materializer(
                androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf((androidx.compose.ui.Modifier) ComposeFns.real(modifier))));
    }
}
