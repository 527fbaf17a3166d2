package unnamed;

// Stands in for Play services' Result (a call's outcome with its Status) under a renamed type.
public interface ResultValue extends com.google.android.gms.common.api.Result {
}
