// Stands in for Guava ImmutableList over an internal array (offset, length, array).
package unnamed;

public abstract class ImmutableListBase extends BaseImmutableList {
    public ImmutableListBase(byte kind) {}

    public abstract int internalLength();

    public abstract int internalOffset();

    public abstract Object[] internalArray();
}
