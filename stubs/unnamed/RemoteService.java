package unnamed;

// Stands in for a Play services AIDL service interface.
public interface RemoteService extends android.os.IInterface {
}
