package unnamed;

// Stands in for kotlin.ResultKt.throwOnFailure, which Kotlin code cannot name: it hands on to it
// (a kotlin.Result.Failure passed to a resumed coroutine is thrown there).
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
