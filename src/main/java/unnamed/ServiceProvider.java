/*
 * Resolves a dependency by type from the view model's stateFlow on every get: kind 0 yields an
 * ItemService and any other kind an ItemStore.
 */
package unnamed;

public final class ServiceProvider implements ResourceSource {
    public final byte kind;
    public final AddItemViewModel owner;

    public ServiceProvider(AddItemViewModel itemViewModel, byte kind) {
        this.kind = kind;
        this.owner = itemViewModel;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        AddItemViewModel owner = this.owner;
        switch (kind) {
            case 0:
                // Nothing is cached, so each call resolves again, and the cast fails if the
                // resolved object is not of the requested type.
                return (ItemService) owner.stateFlow.resolve(Types.of(ItemService.class));
            default:
                return (ItemStore) owner.stateFlow.resolve(Types.of(ItemStore.class));
        }
    }


}
