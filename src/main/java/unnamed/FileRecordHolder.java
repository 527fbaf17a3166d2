/*
 * Outline for a RoundedBounds that builds a ShapePath only when the bounds are not simple.
 * Equality and hashing use only the source bounds.
 */
package unnamed;

public final class FileRecordHolder extends ShapeOutline {
    public final RoundedBounds source;
    public final ShapePath cache;

    public FileRecordHolder(RoundedBounds bounds) {
        ShapePath path;
        this.source = bounds;
        if (RoundedBoundsChecks.isSimple(bounds)) {
            // For simple bounds no path is built, so cache stays null.
            path = null;
        } else {
            path = ShapePaths.create();
            ShapePath.addRounded(path, bounds);
        }
        this.cache = path;
    }

    @Override
    public final Bounds toSnapshot() {
        // The snapshot copies only the four edges of the source.
        RoundedBounds bounds = this.source;
        return new Bounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FileRecordHolder) && this.source.equals(((FileRecordHolder) obj).source);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
