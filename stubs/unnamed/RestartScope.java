// The restart scope under another name: see ScopeUpdate.
package unnamed;

public class RestartScope extends ScopeUpdate {
    RestartScope(androidx.compose.runtime.ScopeUpdateScope real) { super(real); }
}
