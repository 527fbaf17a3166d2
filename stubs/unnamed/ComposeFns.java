// Hands the stand-ins' wrapped values on to the real Compose calls.
package unnamed;

import kotlin.jvm.functions.Function0;

final class ComposeFns {
    private ComposeFns() {}

    /** The real value behind a stand-in (or the value itself). */
    static Object real(Object value) {
        return value instanceof RealValue ? ((RealValue) value).real() : value;
    }

    static Function0<?> fn0(Object factory) { return (Function0<?>) real(factory); }
}
