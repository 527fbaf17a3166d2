/*
 * Fills a serial descriptor builder with two elements whose descriptors come from the captured key
 * and value serializers.
 */
package unnamed;

import kotlin.Unit;

public final class MapEntryDescriptorBuilder implements ActionInvoker {
    public final byte $id;
    public final KSerializer $keySerializer;
    public final KSerializer $valueSerializer;

    public MapEntryDescriptorBuilder(KSerializer keySerializer, KSerializer valueSerializer, byte id) {
        this.$id = id;
        this.$keySerializer = keySerializer;
        this.$valueSerializer = valueSerializer;
    }

    @Override // unnamed.ActionInvoker
    public final Object invoke(Object obj) {
        byte id = this.$id;
        Unit unit = Unit.INSTANCE;
        SerialStrategy valueSerializer = this.$valueSerializer;
        SerialStrategy keySerializer = this.$keySerializer;
        DescriptorBuilder builder = (DescriptorBuilder) obj;
        // Id 0 names the elements key and value, and any other id names them first and second; the
        // element order is the same in both branches.
        switch (id) {
            case 0:
                // getClass throws a NullPointerException when the argument is null, before any
                // element is added.
                builder.getClass();
                DescriptorBuilder.element(builder, "key", keySerializer.getDescriptor(), 12);
                DescriptorBuilder.element(builder, "value", valueSerializer.getDescriptor(), 12);
                return unit;
            default:
                builder.getClass();
                DescriptorBuilder.element(builder, "first", keySerializer.getDescriptor(), 12);
                DescriptorBuilder.element(builder, "second", valueSerializer.getDescriptor(), 12);
                return unit;
        }
    }
}
