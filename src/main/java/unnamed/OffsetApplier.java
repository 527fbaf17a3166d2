/*
 * Wraps a delegate whose type depends on the constructor used, and forwards NodeApplier, IndexMap
 * and animation calls to it through casts. Each method therefore works only when the delegate is
 * the type its cast expects. As a node applier, it counts depth through down and up and shifts
 * indices by offset only at the root. As an index map, it checks the delegate's results for
 * indices in range. takeDecodedString uses depth as a byte count into a lazily obtained buffer.
 */
package unnamed;

public final class OffsetApplier implements NodeApplier, IndexMap, OffsetHolder {

    /**
     * Typed as Object because it may be a NodeApplier, IndexMap, NodeStore, ResourceSource,
     * LazyHolder, array or null, depending on the constructor.
     */
    public final Object delegate;
    public final int offset;
    /**
     * Used as a tree depth, as a transformed length or as a byte count, depending on how the
     * object is used.
     */
    public int depth;

    /**
     * The LazyHolder gets a ByteBufferSource built over this object; takeDecodedString reads its
     * bytes.
     */
    public OffsetApplier(int offset) {
        this.offset = offset;
        this.delegate = new LazyHolder(new ByteBufferSource(this, (byte) 4));
    }

    public OffsetApplier(NodeApplier delegate, int offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    public OffsetApplier(IndexMap obj, int offset, int depth) {
        Object delegate = obj;
        this.offset = offset;
        this.depth = depth;
        this.delegate = delegate;
    }

    /**
     * The delegate is a NodeStore over a TweenCurve built from the same offset and depth; only
     * this form serves valueAt and velocityAt.
     */
    public OffsetApplier(int offset, int depth, EasingCurve nodeFactory) {
        this.offset = offset;
        this.depth = depth;
        this.delegate = new NodeStore(new TweenCurve(offset, depth, nodeFactory));
    }

    public OffsetApplier(int offset, int depth, ResourceSource source) {
        this.offset = offset;
        this.depth = depth;
        this.delegate = source;
    }

    /**
     * Holds a fresh array of 256 empty slots, with offset and depth both 0.
     */
    public OffsetApplier() {
        this.delegate = new OffsetApplier[256];
        this.offset = 0;
        this.depth = 0;
    }

    @Override
    public int getDepth() {
        return this.depth;
    }

    /**
     * There is no delegate here, only offset and depth. Depth is reduced to its low three bits,
     * and 0 becomes 8, so it always lies in 1..8; for example 10 gives 2, while 8 and 0 both give
     * 8.
     */
    public OffsetApplier(int offset, int depth) {
        this.delegate = null;
        this.offset = offset;
        int maskedDepth = depth & 7;
        this.depth = maskedDepth == 0 ? 8 : maskedDepth;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public VectorValue valueAt(long playTime, VectorValue initial, VectorValue target, VectorValue velocity) {
        return ((NodeStore) this.delegate).valueAt(playTime, initial, target, velocity);
    }

    @Override
    public VectorValue velocityAt(long playTime, VectorValue initial, VectorValue target, VectorValue velocity) {
        return ((NodeStore) this.delegate).velocityAt(playTime, initial, target, velocity);
    }

    /**
     * Offset bounds the original indices and depth the transformed ones; an index outside
     * 0..offset is passed through without a check.
     */
    @Override
    public int originalToTransformed(int index) {
        int transformed = ((IndexMap) this.delegate).originalToTransformed(index);
        if (index >= 0 && index <= this.offset) {
            OffsetValidation.checkTransformed(transformed, this.depth, index);
        }
        return transformed;
    }

    /**
     * The inverse check: only indices in 0..depth are validated, against offset.
     */
    @Override
    public int transformedToOriginal(int index) {
        int original = ((IndexMap) this.delegate).transformedToOriginal(index);
        if (index >= 0 && index <= this.depth) {
            OffsetValidation.checkOriginal(original, this.offset, index);
        }
        return original;
    }

    // Indices are shifted by the offset only while at the root level (depth 0).
    @Override
    public void insertTopDown(int index, Object instance) {
        ((NodeApplier) this.delegate).insertTopDown(index + (this.depth == 0 ? this.offset : 0), instance);
    }

    /**
     * Depth is raised before the delegate descends, so root-level index shifting stops for every
     * call made below this node.
     */
    @Override
    public void down(Object node) {
        this.depth++;
        ((NodeApplier) this.delegate).down(node);
    }

    @Override
    public void clear() {
        ((NodeApplier) this.delegate).clear();
    }

    /**
     * Both positions are shifted but the count is not; with offset 3 at depth 0, move(1, 4, 2)
     * becomes move(4, 7, 2) on the delegate.
     */
    @Override
    public void move(int from, int to, int count) {
        int shift;
        if (this.depth == 0) {
            shift = this.offset;
        } else {
            shift = 0;
        }
        ((NodeApplier) this.delegate).move(from + shift, to + shift, count);
    }

    /**
     * With offset 3, remove(2, 1) reaches the delegate as remove(5, 1) at depth 0, but unchanged
     * after one down.
     */
    @Override
    public void remove(int index, int count) {
        ((NodeApplier) this.delegate).remove(index + (this.depth == 0 ? this.offset : 0), count);
    }

    /**
     * An up with no matching down is reported through Preconditions.fail before depth is lowered.
     */
    @Override
    public void up() {
        if (this.depth <= 0) {
            Preconditions.fail("OffsetApplier up called with no corresponding down");
        }
        this.depth--;
        ((NodeApplier) this.delegate).up();
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        ((NodeApplier) this.delegate).insertBottomUp(index + (this.depth == 0 ? this.offset : 0), instance);
    }

    @Override
    public Object getCurrent() {
        return ((NodeApplier) this.delegate).getCurrent();
    }

    @Override
    public void apply(CoroutineFunction block, Object value) {
        ((NodeApplier) this.delegate).apply(block, value);
    }

    /**
     * Decodes the first depth bytes of the lazily produced buffer; for example, depth 5 decodes
     * bytes 0 to 4.
     */
    public final String takeDecodedString() {
        byte[] bytes;
        try {
            bytes = (byte[]) ((LazyHolder) this.delegate).getValue();
            return StringCodec.decode(bytes, 0, this.depth);
        } finally {
            // Depth is reset even when decoding throws, so the next string always starts from zero
            // length.
            this.depth = 0;
        }
    }
}
