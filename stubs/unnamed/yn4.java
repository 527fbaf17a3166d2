package unnamed;

// Stands in for Play services Tasks' OnCanceledListener with its method renamed c(); the real
// task's onCanceled reaches it.
public interface yn4 extends com.google.android.gms.tasks.OnCanceledListener {
    void c();

    @Override
    default void onCanceled() {
        c();
    }
}
