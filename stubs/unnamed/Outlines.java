// R8-outlined helpers: the composer helpers (see ComposerUtils), and unexpected, which builds the
// always-throwing handlers' exception (see ExceptionFactory).
package unnamed;

public class Outlines extends ComposerUtils {
    public static RuntimeException unexpected(Object value) {
        return ExceptionFactory.create(value);
    }
}
