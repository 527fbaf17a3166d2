package unnamed;

// Stands in for OkHttp's RoutePlanner.ConnectResult, which a connection plan's steps return.
public final class ConnectResult {
}
