package unnamed;

// Stands in for Play services' OnConnectionFailedListener under a renamed type.
public interface ConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
}
