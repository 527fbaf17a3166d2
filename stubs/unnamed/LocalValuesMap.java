// The composition-local map under another name: see LocalMap.
package unnamed;

public class LocalValuesMap extends LocalValues {
    LocalValuesMap(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
