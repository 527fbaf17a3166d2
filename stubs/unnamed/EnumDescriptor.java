// Stand-in for kotlinx EnumDescriptor (final there): wraps the real one.
package unnamed;

public final class EnumDescriptor extends PluginDescriptor {
    public EnumDescriptor(String serialName, int elementsCount) {
        super(new kotlinx.serialization.internal.EnumDescriptor(serialName, elementsCount));
    }
}
