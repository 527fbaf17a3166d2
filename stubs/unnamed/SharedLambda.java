// Stands in for kotlin's error(message): throws IllegalStateException with the message.
package unnamed;

public final class SharedLambda {
    private SharedLambda() {
    }

    public static Void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
