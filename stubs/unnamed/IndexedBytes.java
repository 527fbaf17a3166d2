// A read-only indexed run of bytes (size and get), as Kotlin's byte collections offer it; the source
// that ByteArrayIterator walks. `of` views a ByteArray.
package unnamed;

public interface IndexedBytes {
    int size();

    byte get(int index);

    static IndexedBytes of(byte[] bytes) {
        return new IndexedBytes() {
            public int size() { return bytes.length; }
            public byte get(int index) { return bytes[index]; }
        };
    }
}
