/*
 * The seen bitmask decides which arguments are kept: bit 1 keeps url and bit 2 keeps sourceCode,
 * so seen = 3 keeps both, while seen = 2 stores a null url whatever was passed. equals and
 * hashCode both use the two fields, nulls included.
 */
package unnamed;

/** A compatible app's web details: where it runs and where its source code is (both optional). */
@KotlinSerializable
public final class WebDetails {
    public final NamedText url;
    public final NamedText sourceCode;

    public WebDetails(int seen, NamedText url, NamedText sourceCode) {
        this.url = (seen & 1) == 0 ? null : url;
        this.sourceCode = (seen & 2) == 0 ? null : sourceCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WebDetails && Intrinsics.areEqual(url, ((WebDetails) o).url) && Intrinsics.areEqual(sourceCode, ((WebDetails) o).sourceCode);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(url, sourceCode); }
}
