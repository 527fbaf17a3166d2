/*
 * Returns the shared SlotSerializer instance without creating a new one.
 */
package unnamed;

public final class SlotSerializers {
    public final pk3 serializer() {
        return SlotSerializer.INSTANCE;
    }
}
