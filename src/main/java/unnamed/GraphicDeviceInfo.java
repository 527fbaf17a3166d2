/*
 * Immutable value of four graphics version and extension strings, with equality, hashing and text
 * built from all four fields in a fixed order.
 */
package unnamed;

public final class GraphicDeviceInfo {
    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; any other object must be a GraphicDeviceInfo whose
        // four strings all match.
        if (obj != this) {
            if (obj instanceof GraphicDeviceInfo) {
                GraphicDeviceInfo other = (GraphicDeviceInfo) obj;
                if (this.glVersion.equals(other.glVersion) && this.eglVersion.equals(other.eglVersion) && this.glExtensions.equals(other.glExtensions) && this.eglExtensions.equals(other.eglExtensions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from glVersion's hash XORed with 1000003, then for each later field multiplies by
        // 1000003 and XORs in that field's hash, so swapping two fields' values usually changes
        // the result.
        return ((((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) * 1000003) ^ this.glExtensions.hashCode()) * 1000003) ^ this.eglExtensions.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GraphicDeviceInfo{glVersion=");
        sb.append(this.glVersion);
        sb.append(", eglVersion=");
        sb.append(this.eglVersion);
        sb.append(", glExtensions=");
        sb.append(this.glExtensions);
        sb.append(", eglExtensions=");
        // A helper appends the last field and the closing brace and returns the finished string.
        return StringUtils.finish(sb, this.eglExtensions, "}");
    }
}
