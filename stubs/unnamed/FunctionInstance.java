// The node factory under another name: see NodeFactory.
package unnamed;

public class FunctionInstance extends NodeConstructor {
    FunctionInstance(kotlin.jvm.functions.Function0<?> real) { super(real); }

    /** Makes the path measure a vector path trims with (TrimmedPathPainter). */
    public static final kotlin.jvm.functions.Function0<Object> PATH_MEASURE_FACTORY =
            () -> new PathMeasureWrapper(new android.graphics.PathMeasure());
}
