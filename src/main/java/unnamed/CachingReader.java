/*
 * Memoizes only the most recent readRange call on the wrapped RangeSource: readCached returns the
 * stored result when the media type, the window and both long arguments match the previous call,
 * and otherwise calls the delegate and replaces the entry.
 */
package unnamed;

public final class CachingReader implements RangeReader {

    /**
     * The five last-* fields together form the single cache entry; this class writes them only
     * after a delegate call returns.
     */
    public LayoutKey lastOffset;
    public WindowMode lastWindow;
    public MediaType lastMediaType;
    public LayoutKey lastLimit;
    public CachedValue lastResult;
    public final RangeSource delegate;

    public CachingReader(RangeSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long readCached(
            MediaType mediaType,
            long offset,
            WindowMode window,
            long limit
    ) {
        // Read once into a local so the hit check and the returned value use the same object.
        CachedValue cachedResult = lastResult; // Can be null

        // A hit needs reference-equal media type and window, while offset and limit are compared
        // through LayoutKey.matchesLayout rather than ==.
        if (
            cachedResult != null &&
            lastMediaType == mediaType &&
            lastOffset != null && LayoutKey.matchesLayout(lastOffset.value, offset) &&
            lastWindow == window &&
            lastLimit != null && LayoutKey.matchesLayout(lastLimit.value, limit)
        ) {
            return cachedResult.value;
        }

        long result = delegate.readRange(
                mediaType,
                offset,
                window,
                limit
        );

        // All fields are written after the delegate returns, so a throwing delegate leaves
        // the previous entry in place.
        lastOffset = new LayoutKey(offset);
        lastWindow = window;
        lastMediaType = mediaType;
        lastLimit = new LayoutKey(limit);
        lastResult = new CachedValue(result);

        return result;
    }
}
