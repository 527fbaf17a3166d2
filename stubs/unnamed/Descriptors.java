package unnamed;

/** Stand-in for kotlinx PrimitiveSerialDescriptor(name, STRING): hands on to it. */
public final class Descriptors {
    public static PrimitiveDescriptor stringDescriptor(String serialName) { return DescriptorFactory.create(serialName); }
}
