/*
 * Builds a string from a TextStyleKey, with the kind byte choosing which one. It is either a name
 * or label of the style or the weight, or a composite key. The composite key joins the font name
 * and the lazily computed parts.
 */
package unnamed;

public final class RouteKeyBuilder implements cm2 {
    public final byte kind;
    public final TextStyleKey source;

    public RouteKeyBuilder(TextStyleKey scheme, byte kind) {
        this.kind = kind;
        this.source = scheme;
    }

    @Override
    public final Object a() {
        byte variant = this.kind;
        TextStyleKey key = this.source;
        // Cases 0 to 3 return one name or label of the style or weight; any other kind builds a
        // composite key.
        switch (variant) {
            case 0:
                return key.style.getLabel();
            case 1:
                return key.style.getName();
            case 2:
                return key.weight.getName();
            case 3:
                return key.weight.getLabel();
            default:
                // For example, fontName "Serif", parts "a" and a non-default weight whose key is
                // "b" give "Serif:a#b". A default weight gives "Serif:a", with no '#' section.
                StringBuilder sb = new StringBuilder();
                sb.append(key.fontName);
                sb.append(':');
                sb.append((String) key.lazyParts.getValue());
                if (!key.weight.isDefault()) {
                    sb.append('#');
                    sb.append((String) key.lazyKey.getValue());
                }
                return sb.toString();
        }
    }
}
