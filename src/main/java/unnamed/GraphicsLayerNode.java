/*
 * A modifier node that keeps a layer object positioned from two packed offsets. One offset is
 * computed by sizeLambda under the current density, and the other is cached lazily. updateSize
 * stores their difference in lastOffset, creates the layer on first need and shows it, or
 * dismisses the layer when either offset is unspecified. createLayer resolves the view and density
 * once and caches them, and notifySizeChanged reports to onSizeChanged only when the wrapper's
 * size differs from the last one recorded. onAttach creates the channel and launches a coroutine,
 * after which each draw sends Unit into that channel once the content is drawn.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class GraphicsLayerNode extends ModifierNode2 implements DrawModifier, LayoutModifier, SemanticsModifierNode, LifecycleModifierNode {
    public float alpha;
    public boolean clip;
    /**
     * Only createLayer assigns a new handle, always after dismissing the previous one, and
     * onDetach clears it.
     */
    public MagnifierHandle layer;
    public long lastOffset;
    /**
     * Null until the first report, so the first notifySizeChanged that has both a layer and a
     * density always calls back.
     */
    public SizeValue lastSize;
    public long pivotOffset;
    public ResultCallback sizeLambda;
    public float translationX, translationY;
    public boolean compositingEnabled;
    public Density density;
    public View view;
    public ResultCallback onSizeChanged;
    public LazyValue lazySize;
    /**
     * Stays null until onAttach, so a draw before attach sends nothing.
     */
    public ChannelBuffer channel;
    public final PolicyState modifierState;
    public LayerFactory layerFactory;


    public GraphicsLayerNode(ResultCallback sizeLambda, ResultCallback onSizeChanged, LayerFactory layerFactory) {
        this.sizeLambda = sizeLambda;
        this.onSizeChanged = onSizeChanged;
        this.alpha = Float.NaN;
        this.clip = true;
        // packed pair of NaN floats, i.e. an unspecified offset
        this.pivotOffset = 9205357640488583168L;
        this.translationX = Float.NaN;
        this.translationY = Float.NaN;
        this.compositingEnabled = true;
        this.layerFactory = layerFactory;
        this.modifierState = new PolicyState(null, SnapshotPolicy.NEVER_EQUAL);
        this.lastOffset = 9205357640488583168L;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        receiver.set(LayerSemantics.KEY, new SemanticsAction(this, (byte) 1));
    }

    @Override
    public final void onAttach() {
        invalidateLayer();
        // The channel is created before the coroutine starts. CoroutineStart.UNDISPATCHED runs
        // that coroutine on this thread until its first suspension.
        this.channel = ChannelFactory.create(0, null, null, 7);
        CoroutineScope scope = getCoroutineScope();
        NavigateEvent action = new NavigateEvent(this, null, (byte) 7);
        CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, action, 1);
    }

    @Override
    public final void onDetach() {
        MagnifierHandle layer = this.layer;
        if (layer != null) {
            ((MagnifierWrapper) layer).dismiss();
        }
        // Clearing the field makes the next updateSize build a fresh layer through createLayer.
        this.layer = null;
    }

    public final long getLazySize() {
        LazyValue lazy = lazySize;
        // Built on first call and reused afterwards, so later calls only unwrap the packed long
        // from OffsetBox.
        if (lazy == null) {
            lazy = LazyFactory.create(new SemanticsAction(this, (byte) 2));
            lazySize = lazy;
        }
        return ((OffsetBox) lazy.getValue()).packed;
    }

    public final void createLayer() {
        MagnifierHandle layer = this.layer;
        if (layer != null) {
            ((MagnifierWrapper) layer).dismiss();
        }
        View currentView = this.view;
        if (currentView == null) {
            // View and density are resolved only when not yet cached, and both are stored back so
            // later calls skip the lookup.
            currentView = ViewFinder.findView(this);
        }
        this.view = currentView;

        Density currentDensity = this.density;
        if (currentDensity == null) {
            currentDensity = NodeUtils.getOwner(this).density;
        }
        this.density = currentDensity;

        this.layer = layerFactory.create(currentView, this.clip, this.pivotOffset, this.translationX, this.translationY, this.compositingEnabled, currentDensity, this.alpha);
        // The new layer's size is reported straight away, so onSizeChanged sees it before any
        // updateSize.
        notifySizeChanged();
    }

    public final void updateSize() {
        Density density = this.density;
        if (density == null) {
            density = NodeUtils.getOwner(this).density;
            this.density = density;
        }
        long size = ((OffsetBox) this.sizeLambda.invoke(density)).packed;
        // both offsets must be specified (not the NaN sentinel)
        if ((size & 0x7fffffff7fffffffL) != 9205357640488583168L && (0x7fffffff7fffffffL & getLazySize()) != 9205357640488583168L) {
            // getLazySize minus the sizeLambda result, computed on the packed values by
            // OffsetBox.subtract.
            this.lastOffset = OffsetBox.subtract(getLazySize(), size);
            if (this.layer == null) {
                createLayer();
            }
            MagnifierHandle layer = this.layer;
            if (layer != null) {
                layer.show(this.lastOffset, 9205357640488583168L, this.alpha);
            }
            notifySizeChanged();
        } else {
            // This branch does not null the layer, so a later call with specified offsets shows
            // the same layer again without recreating it.
            this.lastOffset = 9205357640488583168L;
            MagnifierHandle layer = this.layer;
            if (layer != null) {
                ((MagnifierWrapper) layer).dismiss();
            }
        }
    }

    public final void notifySizeChanged() {
        MagnifierHandle layer = this.layer;
        if (layer != null) {
            Density density = this.density;
            if (density != null) {
                MagnifierWrapper wrapper = (MagnifierWrapper) layer;
                long size = wrapper.getSize();
                SizeValue current = this.lastSize;
                // lastSize is updated even when onSizeChanged is null, so a callback set later
                // only hears about the next change.
                if (current == null || size != current.value) {
                    ResultCallback callback = this.onSizeChanged;
                    if (callback != null) {
                        // The wrapper's size is normalised and converted through the density
                        // before being wrapped in PackedSize.
                        long t = density.toSize(ExternalLinkComposables.normalizeFloats(wrapper.getSize()));
                        callback.invoke(new PackedSize(t));
                    }
                    long size1 = wrapper.getSize();
                    this.lastSize = new SizeValue(size1);
                }
            }
        }
    }

    @Override
    public final void setModifierState(ModifierState state) {
        this.modifierState.setValue(state);
    }

    @Override
    public final void draw(ContentDrawScope op) {
        // Content is drawn first, so a signal sent on the channel always follows a completed draw.
        op.drawContent();
        ChannelBuffer sendChannel = this.channel;
        if (sendChannel != null) {
            sendChannel.send(Unit.INSTANCE);
        }
    }

    @Override
    public final void invalidateLayer() {
        Invalidation.invalidate(this, new SemanticsAction(this, (byte) 0));
    }
}
