// Stands in for androidx.lifecycle CreationExtras.Empty: no entries.
package unnamed;

public final class EmptyExtras extends KeyedExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    @Override
    public Object lookup(ExtrasKey key) { return null; }
}
