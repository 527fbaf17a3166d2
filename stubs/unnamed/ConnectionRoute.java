package unnamed;

// Stands in for the OkHttp route that a connection plan is for.
public interface ConnectionRoute {
}
