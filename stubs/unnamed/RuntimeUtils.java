// R8-outlined helpers: the composer helpers (see ComposerUtils), and throwInitializerError, which
// builds the always-throwing handlers' exception (see ExceptionFactory).
package unnamed;

public class RuntimeUtils extends ComposerUtils {
    public static RuntimeException throwInitializerError(Object value) {
        return ExceptionFactory.create(value);
    }
}
