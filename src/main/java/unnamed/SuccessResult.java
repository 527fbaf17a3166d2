/*
 * Holds the outcome of a successful image load: the image, its request, where the data came from,
 * optional memory and disk cache keys, and two flags. Fields never change after construction, so
 * equals and hashCode stay stable. The two cache keys may be null, and both equals and hashCode
 * allow for that. Image, request and dataSource are dereferenced in hashCode, so they must be
 * non-null there.
 */
package unnamed;

public final class SuccessResult implements ImageResult {
    public final DrawableResult image;
    public final ImageRequest request;
    public final DataSourceType dataSource;
    public final MemoryKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(DrawableResult drawableResult, ImageRequest imageRequest, DataSourceType dataSourceType, MemoryKey memoryKey, String diskKey, boolean sampled, boolean placeholderCached) {
        this.image = drawableResult;
        this.request = imageRequest;
        this.dataSource = dataSourceType;
        this.memoryCacheKey = memoryKey;
        this.diskCacheKey = diskKey;
        this.isSampled = sampled;
        this.isPlaceholderCached = placeholderCached;
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        // dataSource is compared by reference, while the image, request and both keys go through
        // EqualityUtils.areEqual.
        if (EqualityUtils.areEqual(this.image, successResult.image) && EqualityUtils.areEqual(this.request, successResult.request) && this.dataSource == successResult.dataSource && EqualityUtils.areEqual(this.memoryCacheKey, successResult.memoryCacheKey) && EqualityUtils.areEqual(this.diskCacheKey, successResult.diskCacheKey) && this.isSampled == successResult.isSampled && this.isPlaceholderCached == successResult.isPlaceholderCached) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds a chained hash with multiplier 31 in the order image, request, dataSource, then
        // memoryCacheKey and diskCacheKey, each counting as 0 when null.
        int hashCode = (this.dataSource.hashCode() + ((this.request.hashCode() + (this.image.hashCode() * 31)) * 31)) * 31;
        MemoryKey memoryKey = this.memoryCacheKey;
        int diskKeyHash = 0;
        int hashCode2 = (hashCode + (memoryKey == null ? 0 : memoryKey.hashCode())) * 31;
        String diskKey = this.diskCacheKey;
        if (diskKey != null) {
            diskKeyHash = diskKey.hashCode();
        }
        // isSampled is folded in through HashCombiner.combine with the running hash and 31, and
        // the Boolean hash of isPlaceholderCached is added last.
        return Boolean.hashCode(this.isPlaceholderCached) + HashCombiner.combine((hashCode2 + diskKeyHash) * 31, 31, this.isSampled);
    }

    @Override
    public final DrawableResult getImage() {
        return this.image;
    }

    @Override
    public final String toString() {
        return "SuccessResult(image=" + this.image + ", request=" + this.request + ", dataSource=" + this.dataSource + ", memoryCacheKey=" + this.memoryCacheKey + ", diskCacheKey=" + this.diskCacheKey + ", isSampled=" + this.isSampled + ", isPlaceholderCached=" + this.isPlaceholderCached + ')';
    }
}
