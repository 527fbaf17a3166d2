// Stand-in for kotlinx.serialization.SerializationStrategy (the real one, by extension).
package unnamed;

public interface SerialStrategy extends kotlinx.serialization.SerializationStrategy {
}
