// Stands in for androidx.lifecycle CreationExtras with its entry map in view; extends the real CreationExtras, whose get reads lookup.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.LinkedHashMap;

public abstract class KeyedExtras extends CreationExtras {
    public final LinkedHashMap map = new LinkedHashMap();

    public abstract Object lookup(ExtrasKey key);

    @Override
    public Object get(CreationExtras.Key key) { return key instanceof ExtrasKey ? lookup((ExtrasKey) key) : map.get(key); }
}
