/*
 * A zero-argument task whose compute picks one of two jobs by mode and reads its four Object
 * fields as different types for each job. Mode 0 attaches a ResourceHost; any other mode measures
 * without bounds, empties two measure caches, launches an animation step and passes the measured
 * size to a callback.
 */
package unnamed;

public final class DispatchTask extends ArityLambda implements ResourceSource {
    public final byte mode;
    public final Object resources;
    public final Object measurables;
    public final Object constraints;
    public final Object layoutDirection;

    public DispatchTask(Object resources, Object measurables, Object constraints, Object layoutDirection, byte b) {
        super(0);
        this.mode = b;
        this.resources = resources;
        this.measurables = measurables;
        this.constraints = constraints;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object compute() {
        byte b = mode;
        Object unit = UnitValue.INSTANCE;
        Object layoutDirection = this.layoutDirection;
        Object constraints = this.constraints;
        Object invalidator = measurables;
        Object resources = this.resources;
        switch (b) {
            // Mode 0 casts resources to ResourceHost and passes measurables, constraints and
            // layoutDirection to attach in that order.
            case 0:
                ((ResourceHost) resources).attach((ResourceSource) invalidator, (ResourceKey) constraints, (LayoutDirectionValue) layoutDirection);
                return unit;
            default:
                MeasureHelper measurer = (MeasureHelper) resources;
                measurer.getClass();
                // Float.MAX_VALUE in both packed dimensions places no bound on the measurement.
                long measured = measurer.measure(SizePacker.pack(Float.MAX_VALUE, Float.MAX_VALUE));
                CachePair cachePair = measurer.pair;
                MeasureCache firstCache = (MeasureCache) cachePair.first;
                // Both caches are emptied and the stamp is reset to 0 after measuring, so the next
                // measurement starts from empty caches.
                ListUtils.fill(firstCache.entries, null);
                firstCache.count = 0;
                MeasureCache secondCache = (MeasureCache) cachePair.second;
                ListUtils.fill(secondCache.entries, null);
                secondCache.count = 0;
                cachePair.stamp = 0L;
                ScrollPosition position = (ScrollPosition) invalidator;
                // The same float taken from the packed result goes to both the animation step and
                // the callback.
                float size = SizeUnpacker.component(measured);
                CoroutineBuilders.launchDefault((ScopeHandle) constraints, null, null, new AnimationStep(position, size, null, (byte) 2), 3);
                ((ResultCallback) layoutDirection).invoke(size);
                return unit;
        }
    }
}
