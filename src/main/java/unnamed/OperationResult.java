package unnamed;

/** Outcome of an asynchronous operation reported to a callback (e.g. OnFailed). */
public interface OperationResult {
}
