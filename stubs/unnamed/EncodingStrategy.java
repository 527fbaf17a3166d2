// Stand-in for kotlinx.serialization.SerializationStrategy (the real one, by extension).
package unnamed;

public interface EncodingStrategy extends kotlinx.serialization.SerializationStrategy {
}
