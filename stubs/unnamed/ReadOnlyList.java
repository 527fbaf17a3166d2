// Another name of Kotlin's read-only List (kotlin.collections.List as Java sees it): java.util.List
// with the KMappedMarker that Kotlin puts on read-only collections.
package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyList extends List, KMappedMarker {
}
