/*
 * Immutable record that pairs a BindingSource with a BindingTarget and an int priority, all fixed
 * when it is built.
 */
package unnamed;

public final class Binding {
    public final BindingSource source;
    public final BindingTarget target;
    public final int priority;

    public Binding(BindingSource source, BindingTarget target, int priority) {
        this.source = source;
        this.target = target;
        this.priority = priority;
    }
}
