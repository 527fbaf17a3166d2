/*
 * Pairs an expected response type with a response value. Equality compares both fields through
 * EqualityUtils, and toString prints both.
 */
package unnamed;

public final class HttpResponseContainer {
    public final ResponseType expectedType;
    public final Object response;

    public HttpResponseContainer(ResponseType expectedType, Object response) {
        this.expectedType = expectedType;
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HttpResponseContainer)) {
            return false;
        } else {
            HttpResponseContainer container = (HttpResponseContainer)other;
            if (!EqualityUtils.equal(this.expectedType, container.expectedType)) {
                return false;
            } else {
                return EqualityUtils.equal(this.response, container.response);
            }
        }
    }

    @Override
    public final int hashCode() {
        int typeHash = this.expectedType.hashCode();
        // Combines the two hashes in the usual 31-based way, so a type hash of 3 and a response
        // hash of 5 give 98. A null field throws here.
        return typeHash * 31 + this.response.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HttpResponseContainer(expectedType=");
        builder.append(this.expectedType).append(", response=");
        return StringUtils.finish(builder, this.response, ')');
    }
}
