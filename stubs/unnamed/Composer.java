// The composer under another name: see UiComposer.
package unnamed;

public class Composer extends UiComposer {
    Composer(androidx.compose.runtime.Composer real) { super(real); }
}
