// Another name of Kotlin's MutableMap.MutableEntry (kotlin.jvm.internal.markers.KMutableMap.Entry).
package unnamed;

public interface MutableEntry extends kotlin.jvm.internal.markers.KMutableMap.Entry {
}
