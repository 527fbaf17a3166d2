/*
 * Immutable holder of a value, its owning TwoPartList and an index. A null owner fails
 * construction.
 */
package unnamed;

public final class TaggedValue {
    public final Object value;
    public final TwoPartList owner;
    public final int index;

    public TaggedValue(ValueType valueType, TwoPartList twoPartList, int index) {
        twoPartList.getClass();
        this.value = valueType;
        this.owner = twoPartList;
        this.index = index;
    }
}
