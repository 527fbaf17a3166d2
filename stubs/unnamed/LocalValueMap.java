// The composition-local map under another name: see LocalMap.
package unnamed;

public class LocalValueMap extends LocalScope {
    LocalValueMap(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
