/*
 * Modifier element that carries one NodeValue painter into a PainterModifierNode. create builds a
 * node holding the painter; update reassigns it on an existing node and then calls
 * NodeUtils.updateNode on that node.
 */
package unnamed;

public final class PainterNodeElement extends ModifierNodeElement {

    public final NodeValue painter;

    public PainterNodeElement(NodeValue painter) {
        super();
        this.painter = painter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PainterNodeElement) {
                NodeValue other = ((PainterNodeElement) obj).painter;
                // Compares painters by identity, so two elements holding equal but distinct
                // painter objects are unequal.
                if (this.painter == other) {
                    return true;
                } else {
                    return false;
                }
            } else {

                return false;

            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Identical painters always have equal hash codes, which keeps hashCode consistent with
        // the identity-based equals.
        return painter.hashCode();
    }

    @Override
    public ModifierNode2 create() {
        PainterModifierNode painterModifierNode = new PainterModifierNode();
        painterModifierNode.painter = painter;
        return painterModifierNode;
    }

    @Override
    public void update(ModifierNode2 modifierNode) {
        PainterModifierNode painterModifierNode = (PainterModifierNode) modifierNode;
        painterModifierNode.painter = painter;
        NodeUtils.updateNode(painterModifierNode);
    }

}
