/*
 * A growable byte buffer whose valid contents are the first size bytes of buffer.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends BufferBase {
    public byte[] buffer;
    public int size;

    @Override
    public final Object toByteArray() {
        // Copies only the first size bytes, so unused spare capacity is dropped from the result.
        return Arrays.copyOf(buffer, size);
    }

    @Override
    public final void ensureCapacity(int newCapacityHint) {
        if (buffer.length < newCapacityHint) {
            int prevCapacity = buffer.length;
            int minCapacity;
            // Growth is at least double the old capacity. With capacity 8, a hint of 10 gives 16
            // and a hint of 20 gives 20.
            if (2 * prevCapacity > newCapacityHint) {
                minCapacity = 2 * prevCapacity;
            }
            else {
                minCapacity = newCapacityHint;
            }
            buffer = Arrays.copyOf(buffer, minCapacity);
        }
    }

    @Override
    public final int getSize() {
        return size;
    }
}
