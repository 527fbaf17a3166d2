package unnamed;

// Stands in for kotlin.ResultKt.throwOnFailure under another invented name.
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
