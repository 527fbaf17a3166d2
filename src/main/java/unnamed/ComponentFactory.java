/*
 * Resolves one share-related dependency from the injector, within the scope of the given
 * component, chosen by kind. Kind 0 gives the repository, 1 the API client, 2 the preferences, 3
 * the scheduler and 4 the data source; any other value gives the class store. Each call to create
 * performs a new lookup with no qualifier.
 */
package unnamed;

public final class ComponentFactory implements ResourceSource {
    /**
     * Fixed at construction. Values outside 0 to 4 fall through to the class store lookup.
     */
    public final byte kind;
    public final ShareServicesComponent viewModel;

    public ComponentFactory(ShareServicesComponent shareViewModel, byte b) {
        this.kind = b;
        this.viewModel = shareViewModel;
    }

    @Override
    public final Object create() {
        byte variant = kind;
        ScopeComponent component = viewModel;
        switch (variant) {
            case 0:
                return Injector.get(ShareRepository.class, component.getScope(), null);
            case 1:
                return Injector.get(ShareApiClient.class, component.getScope(), null);
            case 2:
                return Injector.get(SharePreferences.class, component.getScope(), null);
            case 3:
                return Injector.get(ShareScheduler.class, component.getScope(), null);
            case 4:
                return Injector.get(ShareDataSource.class, component.getScope(), null);
            default:
                return Injector.get(ShareClassStore.class, component.getScope(), null);
        }
    }
}
