// The composer under another name: see UiComposer.
package unnamed;

public class RecomposeContext extends ComposerHandle {
    RecomposeContext(androidx.compose.runtime.Composer real) { super(real); }
}
