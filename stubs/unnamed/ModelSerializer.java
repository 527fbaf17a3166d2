package unnamed;

/** Another name of kotlinx.serialization.KSerializer; see KSerializer, which hands on to the real one. */
public interface ModelSerializer extends KSerializer {
}
