// Stands in for androidx.lifecycle ViewModelStoreOwner; is the real interface.
package unnamed;

public interface StoreOwner extends androidx.lifecycle.ViewModelStoreOwner {}
