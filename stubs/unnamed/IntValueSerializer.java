// Another name of the built-in Int serializer (IntSerializer) as its descriptor is read.
package unnamed;

public final class IntValueSerializer {
    public static final PrimitiveDescriptor descriptor = IntSerializer.descriptor;
}
