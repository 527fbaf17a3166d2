// Stands in for androidx.compose.runtime.internal.ComposableLambda, a composable lambda as the callers hold it (also
// named ComposableBlock, ComposeSlot, SpringSpec and ComposableLambda, which extend it; the last is the one made). It wraps the
// real lambda; called from the callers' code with the composer stand-in, it hands the real composer on.
package unnamed;

import kotlin.jvm.functions.*;

public class ComposableContent implements RealValue, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object>,
        Function6<Object, Object, Object, Object, Object, Object, Object>,
        Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    public final Object real;

    ComposableContent(Object real) { this.real = real; }

    /** A composable lambda made outside a composition (ComposableLambdaImpl(key, tracked, block)). */
    public ComposableContent(int key, boolean tracked, Object block) {
        this(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposeFns.forRuntime(block)));
    }

    @Override public Object real() { return real; }

    @Override public Object invoke(Object a, Object b) { return ComposeFns.invoke(real, true, a, b); }
    /** Calls the content with the composer and changed flags (invoke under another name). */
    public Object renderContent(Object composer, Object changed) { return invoke(composer, changed); }
    @Override public Object invoke(Object a, Object b, Object c) { return ComposeFns.invoke(real, true, a, b, c); }
    @Override public Object invoke(Object a, Object b, Object c, Object d) { return ComposeFns.invoke(real, true, a, b, c, d); }
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object e) { return ComposeFns.invoke(real, true, a, b, c, d, e); }
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object e, Object f) { return ComposeFns.invoke(real, true, a, b, c, d, e, f); }
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object e, Object f, Object g) { return ComposeFns.invoke(real, true, a, b, c, d, e, f, g); }
}
