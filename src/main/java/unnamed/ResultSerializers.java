/*
 * Returns the shared ResultSerializer instance without creating a new one.
 */
package unnamed;

public final class ResultSerializers {
    public final pk3 serializer() {
        return ResultSerializer.INSTANCE;
    }
}
