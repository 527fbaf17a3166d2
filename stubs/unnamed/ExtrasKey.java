// Stands in for androidx.lifecycle CreationExtras.Key; is the real interface.
package unnamed;

public interface ExtrasKey extends androidx.lifecycle.viewmodel.CreationExtras.Key {}
