// Stands in for a navigation request: the route to reach and the key its result comes back under.
package unnamed;

public class NavRequest {
    public final Object route;
    public final String resultKey;

    public NavRequest(Object route, String resultKey) {
        this.route = route;
        this.resultKey = resultKey;
    }
}
