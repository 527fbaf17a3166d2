// The restart scope under its shortest name: see ScopeUpdate.
package unnamed;

public class ts5 extends RestartScope {
    ts5(androidx.compose.runtime.ScopeUpdateScope real) { super(real); }
}
