// Stands in for an unidentified library holder whose value is the f48 view holder that
// InvalidateOnAnimationUpdate reads (the file named it TypedDelegate, which is another file's merged
// class without such a field); only what it reads, nothing to hand on.
package unnamed;

public class ViewHolderRef {
    public Object value;
}
