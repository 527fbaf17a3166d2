// The composition-local map under another name: see LocalMap.
package unnamed;

public class CompositionLocalMap extends LocalValuesMap {
    CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
