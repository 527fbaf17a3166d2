package unnamed;

// Stands in for OkHttp's RoutePlanner.Plan under renamed members (connect = connectTcp,
// open = connectTlsEtc).
public interface ConnectionPlan {
    boolean isReady();

    ConnectResult connect();

    ConnectResult open();

    ConnectionRoute route();

    void cancel();

    ConnectionPlan retry();
}
