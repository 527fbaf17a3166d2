// The composition-local map under another name: see LocalMap.
package unnamed;

public class LocalScope extends CompositionLocalMap {
    LocalScope(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
