// Hands the stand-ins' wrapped values on to the real Compose calls, and the callers' composable lambdas (which take
// the composer stand-in) to the real runtime (which calls them with the real composer).
package unnamed;

import kotlin.jvm.functions.*;

final class ComposeFns {
    private ComposeFns() {}

    /** The real value behind a stand-in (or the value itself). */
    static Object real(Object value) {
        return value instanceof RealValue ? ((RealValue) value).real() : value;
    }

    /** material3's LocalColorScheme, which only Java can reach. */
    static androidx.compose.runtime.CompositionLocal<?> localColorScheme() {
        return androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
    }

    /** material3's LocalShapes and LocalTypography, which only Java can reach. */
    static androidx.compose.runtime.CompositionLocal<?> localShapes() {
        return androidx.compose.material3.ShapesKt.getLocalShapes();
    }
    static androidx.compose.runtime.CompositionLocal<?> localTypography() {
        return androidx.compose.material3.TypographyKt.getLocalTypography();
    }

    static Function0<?> fn0(Object factory) { return (Function0<?>) real(factory); }

    /** Whether a lambda takes the real composer: a stand-in's real lambda, or one the Kotlin compiler made. */
    static boolean takesRealComposer(Object f) {
        return f instanceof androidx.compose.runtime.internal.ComposableLambda || f instanceof kotlin.jvm.internal.Lambda;
    }

    /** Calls a composable lambda, with each composer argument real (toReal) or wrapped (for the callers' lambdas). */
    static Object invoke(Object f, boolean toReal, Object... a) {
        for (int i = 0; i < a.length; i++) {
            if (toReal && a[i] instanceof UiComposer) a[i] = ((UiComposer) a[i]).real;
            else if (!toReal && a[i] instanceof androidx.compose.runtime.Composer) a[i] = UiComposer.of(a[i]);
        }
        switch (a.length) {
            case 2: return ((Function2) f).invoke(a[0], a[1]);
            case 3: return ((Function3) f).invoke(a[0], a[1], a[2]);
            case 4: return ((Function4) f).invoke(a[0], a[1], a[2], a[3]);
            case 5: return ((Function5) f).invoke(a[0], a[1], a[2], a[3], a[4]);
            case 6: return ((Function6) f).invoke(a[0], a[1], a[2], a[3], a[4], a[5]);
            default: return ((Function7) f).invoke(a[0], a[1], a[2], a[3], a[4], a[5], a[6]);
        }
    }

    /** A lambda for the real runtime: the callers' lambda given the composer stand-in, or a real lambda as it is. */
    static Object forRuntime(Object block) {
        Object f = real(block);
        return takesRealComposer(f) ? f : new JavaLambda(f);
    }

    /**
     * A callers' composable lambda as the real runtime calls it. The runtime checks a lambda's arity before calling it
     * (TypeIntrinsics, which takes the first FunctionN a class implements): this one reports its block's arity, that of
     * a Kotlin function or of the one FunctionN (2 to 4) a Java class implements; 2 when it implements several.
     */
    static final class JavaLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object>, kotlin.jvm.internal.FunctionBase<Object> {
        final Object block;
        final int arity;

        JavaLambda(Object block) {
            this.block = block;
            int n = (block instanceof Function3 ? 1 : 0) + (block instanceof Function4 ? 1 : 0) + (block instanceof Function2 ? 1 : 0);
            this.arity = block instanceof kotlin.jvm.internal.FunctionBase ? ((kotlin.jvm.internal.FunctionBase<?>) block).getArity()
                    : n == 1 && block instanceof Function3 ? 3 : n == 1 && block instanceof Function4 ? 4 : 2;
        }

        @Override public int getArity() { return arity; }

        @Override public Object invoke(Object a, Object b) { return ComposeFns.invoke(block, false, a, b); }
        @Override public Object invoke(Object a, Object b, Object c) { return ComposeFns.invoke(block, false, a, b, c); }
        @Override public Object invoke(Object a, Object b, Object c, Object d) { return ComposeFns.invoke(block, false, a, b, c, d); }
        @Override public boolean equals(Object o) { return o instanceof JavaLambda && java.util.Objects.equals(((JavaLambda) o).block, block); }
        @Override public int hashCode() { return java.util.Objects.hashCode(block); }
    }
}
