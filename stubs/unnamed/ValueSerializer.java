// Another name of kotlinx.serialization.KSerializer; see KSerializer, which hands on to the real
// one.
package unnamed;

public interface ValueSerializer extends KSerializer {
}
