// Stand-in for ML Kit's logged error-code message: the code that ErrorCodeSerializer writes at tag
// 1.
package unnamed;

public final class ErrorCodeHolder {
    public final int code;

    public ErrorCodeHolder(int code) { this.code = code; }
}
