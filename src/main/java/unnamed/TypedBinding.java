/*
 * Binding that creates a TypedModifierNode carrying its SuspendActionInvoker. On update it writes
 * the same invoker into an existing node instead of creating a new one.
 */
package unnamed;

final class TypedBinding extends BaseBinding {
    public final SuspendActionInvoker type;

    public TypedBinding(SuspendActionInvoker type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equal only when both hold the very same invoker; hashCode uses the invoker's own hash,
        // which identical objects share.
        if (!(o instanceof TypedBinding)) return false;
        SuspendActionInvoker otherType = ((TypedBinding) o).type;
        return type == otherType;
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final ModifierNode2 create() {
        TypedModifierNode node = new TypedModifierNode();
        node.type = type;
        return node;
    }

    @Override
    public final void update(ModifierNode2 node) {
        ((TypedModifierNode) node).type = type;
    }
}
