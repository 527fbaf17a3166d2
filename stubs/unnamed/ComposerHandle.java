// The composer under another name: see UiComposer.
package unnamed;

public class ComposerHandle extends Composer {
    ComposerHandle(androidx.compose.runtime.Composer real) { super(real); }
}
