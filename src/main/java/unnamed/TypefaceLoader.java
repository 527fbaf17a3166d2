/*
 * Resolves a font family, weight and style to a Typeface and caches the results in a shared LRU
 * cache. getFont applies the options' weight adjustment and builds a request. loadFont checks the
 * cache under its lock and evicts a hit that is not cacheable. It then creates the typeface
 * outside the lock, through the factory in the loader holder. Last, it stores the result unless an
 * entry appeared in the meantime. Null or default families use createDefault, and named families
 * use createNamed.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader implements FontResolver {

    public final FontOptions options;

    public final TypefaceCache cache;

    public final FontLoaderHolder loader;

    public TypefaceLoader(LoaderScope scope, FontOptions options) {
        TypefaceCache asyncTypefaceCache = TypefaceCacheHolder.cache;
        ExceptionHandlerContext exceptionHandler = FontLoaderDefaults.exceptionHandler;
        DispatcherContext dispatcher = DispatcherDefaults.defaultDispatcher;

        // Creates a scope that combines the exception handler, the dispatcher and a supervisor
        // job; the scope is not kept.
        Scopes.create(CoroutineContexts.plus(exceptionHandler, dispatcher).plus(EmptyContext.INSTANCE).plus(new SupervisorJobElement(null)));

        FontLoaderHolder fontLoader = new FontLoaderHolder((byte) 9);
        this.options = options;
        this.cache = asyncTypefaceCache;
        this.loader = fontLoader;

        new FontResolveAction(this, (byte) 3);
    }

    public TypefaceResult getFont(Family fontFamily, FontWeightValue weight, int style, int variation) {
        int fontVariationDelta = this.options.weightAdjustment;
        // A delta of 0 or Integer.MAX_VALUE leaves the weight unchanged; otherwise the sum is
        // clamped to 1..1000, so weight 900 with delta 300 becomes 1000.
        FontWeightValue fontWeight = (fontVariationDelta == 0 || fontVariationDelta == 2147483647) ? weight : new FontWeightValue(kotlin.ranges.RangesKt.coerceIn(weight.weight + fontVariationDelta, 1, 1000));
        return loadFont(new TypefaceRequest(fontFamily, fontWeight, style, variation, null));
    }

    public TypefaceResult loadFont(TypefaceRequest font) {
        TypefaceCache cache = this.cache;
        TypefaceResult typefaceResult = null;
        synchronized (cache.lock) {
            TypefaceResult value = (TypefaceResult) ((LruMap) cache.lruCache).get(font);
            if (value != null) {
                // Only cacheable hits return at once; any other hit is evicted and loaded again.
                if (value.cacheable) {
                    return value;
                }
                // Drop the stale, non-cacheable entry before loading again
                LruMap lruMap = (LruMap) cache.lruCache;
                Object removed;
                // Removal works directly on the backing map under the LRU map's own lock and
                // decrements size by hand; entryRemoved runs only after that lock is released.
                synchronized (lruMap.lock) {
                    removed = lruMap.storage.map.remove(font);
                    if (removed != null) {
                        lruMap.size--;
                    }
                }
                if (removed != null) {
                    lruMap.entryRemoved(font, removed, null);
                }
            }
        }
        try {
            Family family = font.fontFamily;
            TypefaceFactory loader = (TypefaceFactory) this.loader.value;
            int i = font.fontStyle;
            FontWeightValue fontWeight = font.fontWeight;
            Typeface createTypeface;
            // A family that is neither null, DefaultFamily nor NamedFamily leaves typefaceResult
            // null, which ends in "Could not load font".
            if (family != null && !(family instanceof DefaultFamily)) {
                if (family instanceof NamedFamily) {
                    createTypeface = loader.createNamed((NamedFamily) family, fontWeight, i);
                    typefaceResult = new TypefaceResult(createTypeface);
                }
            } else {
                createTypeface = loader.createDefault(fontWeight, i);
                typefaceResult = new TypefaceResult(createTypeface);
            }

            if (typefaceResult == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            // Every failure, including the null-result exception just above, is rethrown as
            // IllegalStateException with the cause attached.
            throw new IllegalStateException("Could not load font", e);
        }

        synchronized (cache.lock) {
            // If another thread cached this request while the lock was released, that entry is
            // kept, but this call still returns its own result; non-cacheable results are never
            // stored.
            if (((LruMap) cache.lruCache).get(font) == null && typefaceResult.cacheable) {
                ((LruMap) cache.lruCache).put(font, typefaceResult);
            }

            return typefaceResult;
        }
    }
}
