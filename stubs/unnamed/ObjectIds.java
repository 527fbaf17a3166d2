package unnamed;

// Stands in for kotlinx.coroutines.DebugStringsKt.getHexAddress (an object's identity hash in
// hex): it hands on to it.
public final class ObjectIds {
    private ObjectIds() {
    }

    public static String hexId(Object o) {
        return kotlinx.coroutines.DebugStringsKt.getHexAddress(o);
    }
}
