package unnamed;

// Stands in for Play services' failure to resolve a service's bind intent, with the bind result to report.
public class IntentResolutionException extends Exception {
    public final BindResult result;

    public IntentResolutionException(BindResult result) {
        this.result = result;
    }
}
