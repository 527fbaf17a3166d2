/*
 * Builds a serialization module once, at class load. The module maps ContextualType to
 * ContextualProvider selector 15 and is shared through the static module field.
 */
package unnamed;

import kotlinx.serialization.modules.SerializersModule;

public abstract class ModuleHolder {
    public static final SerializersModule module;

    static {
        SerializersModuleBuilder serializersModule = new SerializersModuleBuilder((byte) 0);
        ContextualProvider provider = new ContextualProvider((byte) 15);
        serializersModule.contextual(ClassKeys.of(ContextualType.class), provider);
        module = serializersModule.build();
    }
}
