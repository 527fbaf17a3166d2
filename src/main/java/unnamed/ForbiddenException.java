package unnamed;

/**
 * Exception to be thrown for 403 Forbidden errors, where the server understood the access request
 * but denies authorization for this client/agent.
 */
public final class ForbiddenException extends IllegalStateException implements HttpStatusError {

    public ForbiddenException(String message, int i) {
        // Bit 1 of i discards the given message, leaving it null.
        super((i & 1) != 0 ? null : message, null);
    }

    @Override
    public int getStatusCode() {
        // Always 403, whatever message is set.
        return 403;
    }
}
