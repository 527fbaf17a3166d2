package unnamed;

/** Another name of kotlinx ClassSerialDescriptorBuilder; see DescriptorBuilder. */
public final class ClassDescriptorBuilder extends DescriptorBuilder {
    public ClassDescriptorBuilder(String serialName) { super(serialName); }
}
