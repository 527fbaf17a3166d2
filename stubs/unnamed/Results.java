package unnamed;

import kotlin.Result;

// Stands in for kotlin.ResultKt and kotlin.Result's helpers on a boxed result value (a value, or a
// kotlin.Result.Failure holding the exception): each hands on to kotlin-stdlib.
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
