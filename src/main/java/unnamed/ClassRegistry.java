/*
 * Class initialization, run once, builds REGISTRY_KEY from MainComponent's class and registers the
 * SyncService and AuthService classes.
 */
package unnamed;

public abstract class ClassRegistry {

    public static final RegistryKey REGISTRY_KEY;

    static {
        REGISTRY_KEY = new RegistryKey(ReflectionHelper.classOf(MainComponent.class));
        ClassRegistrar.register(ReflectionHelper.classOf(SyncService.class));
        ClassRegistrar.register(ReflectionHelper.classOf(AuthService.class));
    }
}
