// Stand-in for kotlin.UShort (a value class, its box not constructible from Java): the 16 bits in
// data.
package unnamed;

public final class UnsignedShort {
    public final short data;

    public UnsignedShort(short data) { this.data = data; }

    public boolean equals(Object other) { return other instanceof UnsignedShort && ((UnsignedShort) other).data == data; }

    public int hashCode() { return data; }

    public String toString() { return Integer.toString(data & 0xFFFF); }
}
