// Stand-in for kotlinx ElementMarker (which elements were read; readIfAbsent for the rest): wraps
// the real one.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class ElementPresenceTracker {
    public final ElementMarker real;

    public ElementPresenceTracker(SerialDescriptor descriptor, Function2 readIfAbsent) { real = new ElementMarker(descriptor, readIfAbsent); }
}
