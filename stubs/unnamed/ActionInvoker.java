// Stand-in for kotlin.jvm.functions.Function1 under the app's name: it IS the real one (invoke).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionInvoker extends Function1<Object, Object> {
}
