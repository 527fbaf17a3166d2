// The int array that kotlinx IntArrayBuilder builds, as IntListBuilder hands it back.
package unnamed;

public final class IntList {
    public final int[] values;

    public IntList(int[] values) { this.values = values; }
}
