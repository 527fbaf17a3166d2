/*
 * Base for values whose string form is the label they were built with.
 */
package unnamed;

public abstract class LabeledValue {
    public final String label;

    public LabeledValue(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
