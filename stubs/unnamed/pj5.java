package unnamed;

// Stands in for firebase-components' Provider (get() yields the instance) under a renamed type.
public interface pj5 extends com.google.firebase.inject.Provider {
}
