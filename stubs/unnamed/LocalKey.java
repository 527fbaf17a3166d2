// Stands in for androidx.compose.runtime.CompositionLocal (also named CompositionKey, which extends it): a real local
// whose value the callers read through a view (e.g. a colour palette read as ColorPalette).
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

public class LocalKey implements RealValue {
    public final CompositionLocal<?> real;
    final Function1<Object, Object> view;

    final Function1<Object, Object> unview;

    LocalKey(CompositionLocal<?> real, Function1<Object, Object> view, Function1<Object, Object> unview) {
        this.real = real;
        this.view = view;
        this.unview = unview;
    }

    /** The real provided value of this local, the callers' value made real. */
    public androidx.compose.runtime.ProvidedValue<?> provides(Object value) {
        return ((androidx.compose.runtime.ProvidableCompositionLocal<Object>) real).provides(unview.invoke(value));
    }

    Object read(UiComposer composer) { return view.invoke(composer.real.consume(real)); }

    @Override public Object real() { return real; }
}
