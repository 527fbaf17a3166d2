package unnamed;

// Stands in for kotlin.jvm.internal.markers.KMappedMarker, the marker of Kotlin's read-only
// collections and iterators: it is the real marker.
public interface RangeIterable extends kotlin.jvm.internal.markers.KMappedMarker {
}
