// The composition-local map under another name: see LocalMap.
package unnamed;

public class ComposeNode extends LocalValueMap {
    ComposeNode(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
