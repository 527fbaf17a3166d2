package unnamed;

// Stands in for Play services Tasks' OnFailureListener under a renamed type.
public interface v43 extends com.google.android.gms.tasks.OnFailureListener {
}
