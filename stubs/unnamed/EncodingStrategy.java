package unnamed;

/** Stand-in for kotlinx.serialization.SerializationStrategy (the real one, by extension). */
public interface EncodingStrategy extends kotlinx.serialization.SerializationStrategy {
}
