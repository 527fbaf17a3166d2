/*
 * Shares one enum serializer that writes each Platform as its constant's name.
 */
package unnamed;

/** Platform as its constant name. */
public final class PlatformSerializer {
    public static final EnumValuesSerializer INSTANCE = new EnumValuesSerializer("world.respect.datalayer.school.model.Platform", Platform.values());

    private PlatformSerializer() {
    }
}
