// Stands in for the inlined Layout code that sets a new node's composite key hash and then runs its insert-time
// block (Updater.set, Updater.init), under the name the callers use.
package unnamed;

public class NodeUpdateHelper extends ComposerUtils {
    NodeUpdateHelper() {}

    public static void setKeyAndInit(int keyHash, UiComposer composer, Object setKeyHash, UiComposer initComposer, Object initializer) {
        Updater.set(setKeyHash, composer, keyHash);
        Updater.init(initComposer, initializer);
    }
}
