// The composition-local map under another name: see LocalMap.
package unnamed;

public class LocalValues extends LocalMap {
    LocalValues(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
