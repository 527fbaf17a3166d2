/*
 * Immutable URI built from a string value and its authority, path, query and fragment. Null parts
 * are replaced by PlainText.NULL or UriPath.EMPTY, so later code never meets a null part. Scheme,
 * host, path, path segments and the full text come from SynchronizedLazyValue instances, each
 * backed by a UriPartLambda with its own kind. equals and hashCode both rest on toString, so two
 * URIs with the same text are equal and hash the same.
 */
package unnamed;

import java.util.List;

public final class LazyUri extends AbstractUri {
    public final String value;
    public final PlainText authority;
    public final UriPath path;
    public final PlainText query;
    public final PlainText fragment;
    public final LazyValue lazyHost;
    public final LazyValue lazyScheme;
    public final LazyValue lazyPath;
    public final LazyValue lazyPathSegments;
    public final LazyValue lazyText;

    public LazyUri(String str, PlainText plainText, UriPath uriPath, PlainText plainText2, PlainText plainText3) {
        this.value = str;
        this.authority = plainText == null ? PlainText.NULL : plainText;
        this.path = uriPath == null ? UriPath.EMPTY : uriPath;
        this.query = plainText2 == null ? PlainText.NULL : plainText2;
        this.fragment = plainText3 == null ? PlainText.NULL : plainText3;
        // Each lazy part is computed through a lambda that keeps a reference to this URI.
        this.lazyHost = new SynchronizedLazyValue(new UriPartLambda(this, (byte) 0));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 7));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 8));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 9));
        this.lazyScheme = new SynchronizedLazyValue(new UriPartLambda(this, (byte) 10));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 11));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 12));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 1));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 2));
        new SynchronizedLazyValue(new UriPartLambda(this, (byte) 3));
        this.lazyPath = new SynchronizedLazyValue(new UriPartLambda(this, (byte) 4));
        this.lazyPathSegments = new SynchronizedLazyValue(new UriPartLambda(this, (byte) 5));
        this.lazyText = new SynchronizedLazyValue(new UriPartLambda(this, (byte) 6));
    }

    @Override
    public final UriBuilder toBuilder() {
        // The builder gets the same parts, with raw cleared.
        UriBuilder builder = new UriBuilder((byte) 11, false);
        builder.value = this.value;
        builder.authority = this.authority;
        builder.path = this.path;
        builder.raw = null;
        builder.query = this.query;
        builder.fragment = this.fragment;
        return builder;
    }

    @Override
    public final List getPathSegments() {
        return (List) this.lazyPathSegments.getValue();
    }

    /**
     * Appends "//" and the authority, then the path, then "?" and the query when it is not
     * optional; the fragment is not appended. With authority "h", path "/a" and query "x=1", the
     * output is "//h/a?x=1".
     */
    public final void appendTo(StringBuilder sb) {
        String authorityText = this.authority.render();
        // Only a non-null rendered authority gets the "//" prefix.
        if (authorityText != null) {
            sb.append("//");
            sb.append(authorityText);
        }
        String pathText = this.path.render();
        if (pathText != null) {
            sb.append(pathText);
        }
        PlainText plainText = this.query;
        if (!plainText.isOptional()) {
            sb.append('?');
            sb.append(plainText.render());
        }
    }

    @Override
    public final String getScheme() {
        return (String) this.lazyScheme.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // Any UriLike with the same string form compares equal, not only another LazyUri.
        if (obj instanceof UriLike) {
            return EqualityUtils.areEqual(toString(), obj.toString());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override
    public final String toString() {
        return (String) this.lazyText.getValue();
    }
}
