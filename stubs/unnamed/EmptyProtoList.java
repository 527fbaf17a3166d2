package unnamed;

import java.util.AbstractList;

// Stands in for protobuf-javalite's empty repeated-field lists under their renamed types.
public final class EmptyProtoList extends AbstractList implements ProtoRepeated, RepeatedField, RepeatedValues {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
