package unnamed;

// Stands in for kotlin.jvm.functions.Function4 under the callers' name, its invoke named j: a composable lambda of
// three arguments and the composer (navigation-compose's destination content, a lazy list's item content). The real
// runtime calls invoke with the real composer, which reaches j as the composer stand-in (yn2).
public interface um2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object j(Object a, Object b, Object c, Object d);

    @Override
    default Object invoke(Object a, Object b, Object c, Object d) {
        return j(a, b, c instanceof androidx.compose.runtime.Composer ? UiComposer.of(c) : c, d);
    }
}
