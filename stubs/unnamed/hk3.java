package unnamed;

// Stands in for kotlin.jvm.internal.markers.KMappedMarker (obfuscated), the marker of Kotlin's
// read-only collections: it is the real marker.
public interface hk3 extends kotlin.jvm.internal.markers.KMappedMarker {
}
