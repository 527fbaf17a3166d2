/*
 * Style key built from a font name, a style and a weight. Its identity is the string that lazyName
 * produces: equals, hashCode and compareTo all go through toString. The constructor sets up lazy
 * values over one builder with selectors 0 to 4, and toString reads the one built with selector 4.
 * toBuilder copies the three inputs into a holder of kind 11.
 */
package unnamed;

public final class TextStyleKey implements StyleKey {

    public final String fontName;

    public final PlainText style;

    public final PlainText weight;

    public final LazyValue lazyParts;

    public final LazyValue lazyKey;

    public final LazyValue lazyName;

    public TextStyleKey(String fontName, PlainText style, PlainText weight) {
        this.fontName = fontName;
        this.style = style;
        // Weight is never null after construction; a null argument is stored as PlainText.NULL.
        this.weight = weight == null ? PlainText.NULL : weight;

        RouteKeyBuilder factory1 = new RouteKeyBuilder(this, (byte) 0);
        this.lazyParts = new SynchronizedLazyValue(factory1);
        RouteKeyBuilder factory2 = new RouteKeyBuilder(this, (byte) 1);
        new SynchronizedLazyValue(factory2);
        RouteKeyBuilder factory3 = new RouteKeyBuilder(this, (byte) 2);
        new SynchronizedLazyValue(factory3);
        RouteKeyBuilder factory4 = new RouteKeyBuilder(this, (byte) 3);
        this.lazyKey = new SynchronizedLazyValue(factory4);
        RouteKeyBuilder factory5 = new RouteKeyBuilder(this, (byte) 4);
        this.lazyName = new SynchronizedLazyValue(factory5);
    }

    @Override
    public final ProcessingQueueHolder toBuilder() {
        ProcessingQueueHolder fc = new ProcessingQueueHolder((byte) 11, false);
        fc.first = this.fontName;
        fc.second = this.style;
        fc.sixth = this.weight;
        return fc;
    }

    @Override
    public final int compareTo(Object other) {
        StyleKey styleKey = (StyleKey) other;
        return this.toString().compareTo(styleKey.toString());
    }

    @Override
    public final boolean equals(Object o) {
        // Any StyleKey with the same string form counts as equal, even one of another class;
        // hashCode uses the same string, so the two stay consistent.
        return (o instanceof StyleKey) && EqualityUtils.areEqual(this.toString(), o.toString());
    }

    @Override
    public final int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public final String toString() {
        // The string comes from lazyName, the lazy value built over the builder with selector 4.
        return (String) this.lazyName.getValue();
    }
}
