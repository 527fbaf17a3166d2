/*
 * Singleton ErrorHandler whose handle always throws whatever ErrorFactory.create builds from the
 * tracked object, ignoring the property argument. Loading the class creates INSTANCE first, then
 * registers a nested binding chain for Tracked with TypeRegistry.
 */
package unnamed;

public final class ThrowingTypeAdapter implements ErrorHandler {
    public static final ThrowingTypeAdapter INSTANCE = new ThrowingTypeAdapter();

    static {
        Class<Tracked> tracked = Tracked.class;
        Class<Tracked> tracked1 = Tracked.class;
        Class<Tracked> tracked2 = Tracked.class;
        Class<Tracked> tracked3 = Tracked.class;
        Class<Tracked> tracked4 = Tracked.class;
        Class<Tracked> tracked5 = Tracked.class;
        Class<Tracked> tracked6 = Tracked.class;
        Class<Tracked> tracked7 = Tracked.class;
        Class<Tracked> tracked8 = Tracked.class;
        Class<Tracked> tracked9 = Tracked.class;
        Class<Tracked> tracked10 = Tracked.class;
        // Twelve bindType calls on the same class nest inside one another. The innermost wraps
        // ChainedTypeToken(1), and the nest levels run 2 to 12 outward, so the registered outer
        // binding is level 12.
        TypeRegistry.register(TypeRegistry.bindType(Tracked.class, TypeRegistry.nest(TypeRegistry.bindType(tracked10, TypeRegistry.nest(TypeRegistry.bindType(tracked9, TypeRegistry.nest(TypeRegistry.bindType(tracked8, TypeRegistry.nest(TypeRegistry.bindType(tracked7, TypeRegistry.nest(TypeRegistry.bindType(tracked6, TypeRegistry.nest(TypeRegistry.bindType(tracked5, TypeRegistry.nest(TypeRegistry.bindType(tracked4, TypeRegistry.nest(TypeRegistry.bindType(tracked3, TypeRegistry.nest(TypeRegistry.bindType(tracked2, TypeRegistry.nest(TypeRegistry.bindType(tracked1, TypeRegistry.nest(TypeRegistry.bindType(tracked, new ChainedTypeToken(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void handle(Object trackedObject, Object property) {
        throw ErrorFactory.create(trackedObject);
    }
}
