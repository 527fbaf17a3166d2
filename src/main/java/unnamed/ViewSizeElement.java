/*
 * A modifier element that creates a GraphicsLayerNode from two callbacks and a LayerFactory, and
 * later reconfigures an existing node. equals is identity, so two separately built elements never
 * compare equal even with the same fields. On update, the node gets fixed layer values plus this
 * element's callbacks and shape. Its layer is invalidated only when something that affects it
 * changed.
 */
package unnamed;

import android.view.View;

public final class ViewSizeElement extends ModifierNodeElement {
    public final ResultCallback leading;
    public final ResultCallback trailing;
    public final LayerFactory shape;

    public ViewSizeElement(ResultCallback leading, ResultCallback trailing, LayerFactory layerFactory) {
        this.leading = leading;
        this.trailing = trailing;
        this.shape = layerFactory;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        // Every input except the three fields is a fixed constant (NaN, 31 and the pivot value),
        // so only leading, trailing and shape change the hash.
        int result = HashCombiner.combine(TypeRegistry.combine(Float.NaN,
                TypeRegistry.combine(Float.NaN,
                ExceptionFactory.combineLong(HashCombiner.combine(TypeRegistry.combine(Float.NaN, leading.hashCode() * 961, 31), 31, true), 31, 9205357640488583168L), 31),
                31), 31, true);
        int hash = (trailing.hashCode() + result) * 31;
        return shape.hashCode() + hash;
    }

    @Override
    public final ModifierNode2 create() {
        return new GraphicsLayerNode(leading, trailing, shape);
    }

    @Override
    public final void update(ModifierNode2 node) {
        GraphicsLayerNode layerNode = (GraphicsLayerNode) node;
        // These values are saved before the node is overwritten; the invalidation test below
        // compares the new state against them.
        float previousAlpha = layerNode.alpha;
        long previousPivotOffset = layerNode.pivotOffset;
        float previousTranslationX = layerNode.translationX;
        boolean previousClip = layerNode.clip;
        float previousTranslationY = layerNode.translationY;
        boolean previousCompositing = layerNode.compositingEnabled;
        LayerFactory previousShape = layerNode.layerFactory;
        View previousView = layerNode.view;
        Density previousDensity = layerNode.density;
        // leading goes to sizeLambda and trailing to onSizeChanged, the same split that create
        // uses for its first two arguments.
        layerNode.sizeLambda = leading;
        layerNode.alpha = Float.NaN;
        layerNode.clip = true;
        layerNode.pivotOffset = 9205357640488583168L;
        layerNode.translationX = Float.NaN;
        layerNode.translationY = Float.NaN;
        layerNode.compositingEnabled = true;
        layerNode.onSizeChanged = trailing;
        LayerFactory currentShape = this.shape;
        layerNode.layerFactory = currentShape;
        View currentView = ViewUtils.getView(layerNode);
        Density currentDensity = NodeUtils.getOwner(layerNode).density;
        if (layerNode.layer != null) {
            DefaultsCompanion defaults = Defaults.defaults;
            // Invalidation happens when the pivot, either translation, clip, compositing, shape,
            // view or density differs from before, or when alpha changed while the shape reports
            // that it cannot update in place. A node with no layer skips this check.
            if ((!Float.isNaN(Float.NaN) || !Float.isNaN(previousAlpha)) && Float.NaN != previousAlpha && !currentShape.canUpdate() || 9205357640488583168L != previousPivotOffset
                    || !FloatUtils.approxEquals(Float.NaN, previousTranslationX) || !FloatUtils.approxEquals(Float.NaN, previousTranslationY) || true != previousClip || true != previousCompositing || !currentShape.equals(previousShape)
                    || !currentView.equals(previousView) || !EqualityUtils.areEqual(currentDensity, previousDensity)) {
                layerNode.invalidateLayer();
            }
        }
        // The size is refreshed on every update, whether or not a layer exists or was invalidated.
        layerNode.updateSize();
    }
}
