package unnamed;

public final class RouteKeyBuilder implements cm2 {
    public final byte kind;
    public final TextStyleKey source;

    /**
     * scheme is stored as source; kind chooses which text a returns.
     */
    public RouteKeyBuilder(TextStyleKey scheme, byte kind) {
        this.kind = kind;
        this.source = scheme;
    }

    @Override
    public final Object a() {
        byte variant = this.kind;
        TextStyleKey key = this.source;
        // Cases 0 to 3 return one name or label of the weight or variant; any other kind builds a
        // composite key.
        switch (variant) {
            case 0:
                return key.weight.getLabel();
            case 1:
                return key.weight.getName();
            case 2:
                return key.variant.getName();
            case 3:
                return key.variant.getLabel();
            default:
                // Builds "font:fontName" and adds "#variant" only when the variant is not the
                // default, so the key for the default variant has no '#'.
                StringBuilder sb = new StringBuilder();
                sb.append(key.fontName);
                sb.append(':');
                sb.append((String) key.fontNameState.getValue());
                if (!key.variant.isDefault()) {
                    sb.append('#');
                    sb.append((String) key.variantState.getValue());
                }
                return sb.toString();
        }
    }
}
