// Stand-in for kotlinx PrimitiveArrayBuilder (its members are internal there): a growable primitive
// array.
package unnamed;

public abstract class BufferBase {
    public abstract int getSize();

    public abstract void ensureCapacity(int capacity);

    public abstract Object toByteArray();
}
