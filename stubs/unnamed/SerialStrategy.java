package unnamed;

/** Stand-in for kotlinx.serialization.SerializationStrategy (the real one, by extension). */
public interface SerialStrategy extends kotlinx.serialization.SerializationStrategy {
}
