// The composer under its shortest name (see UiComposer): the class the wrappers are made of, so that every name the
// callers cast to fits.
package unnamed;

public class yn2 extends RecomposeContext {
    yn2(androidx.compose.runtime.Composer real) { super(real); }
}
