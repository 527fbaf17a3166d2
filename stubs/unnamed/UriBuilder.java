package unnamed;

// Stands in for the Uri port's Uri.Builder (kind 11 of the merged holder): scheme (value), opaque
// part (raw), authority, path, query and fragment.
public class UriBuilder extends ProcessingQueueHolder {
    public Object value;
    public Object raw;
    public Object authority;
    public Object path;
    public Object query;
    public Object fragment;

    public UriBuilder(byte kind, boolean flag) {
        super(kind, flag);
    }
}
