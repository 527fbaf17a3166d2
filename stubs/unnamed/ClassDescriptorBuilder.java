// Another name of kotlinx ClassSerialDescriptorBuilder; see DescriptorBuilder.
package unnamed;

public final class ClassDescriptorBuilder extends DescriptorBuilder {
    public ClassDescriptorBuilder(String serialName) { super(serialName); }
}
