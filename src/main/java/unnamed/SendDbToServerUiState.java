/*
 * A value type holding a loading flag and an optional error message. Equality and hashing depend
 * on both fields, so two states with the same flag and message compare equal.
 */
package unnamed;

public final class SendDbToServerUiState {
    public final String errorMessage;
    public final boolean isLoading;

    public SendDbToServerUiState(boolean isLoading, String errorMessage) {
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    /**
     * Only the lowest bit of the int sets isLoading, and the message is left null. So 1 and 3 both
     * give a loading state with no error, while 0 and 2 give an idle one.
     */
    public SendDbToServerUiState(int isLoading) {
        this((isLoading & 1) != 0, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendDbToServerUiState)) {
            return false;
        }
        Object obj = other;
        SendDbToServerUiState sendDbUiState = (SendDbToServerUiState) obj;
        if (this.isLoading != sendDbUiState.isLoading) {
            return false;
        }
        if (!ke3.a(this.errorMessage, (Object) sendDbUiState.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the flag's hash times 31, plus the message's hash. A null message adds 0.
        int result = Boolean.hashCode(this.isLoading) * 31;
        String errorMessage = this.errorMessage;
        return result + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public final String toString() {
        return "SendDbToServerUiState(isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage + ")";
    }
}
