/*
 * Picks a value formatter for a chart axis from the axis target and the value type; any other
 * combination goes to Checks.fail.
 */
package unnamed;

public final class AxisFormatterFactory {
    public static ValueFormatter create(ChartSpec spec, FormatterOptions options) {
        spec.getClass();
        ChartConfig config = spec.config;
        TypeRef type = options.valueType;
        AxisTarget scope = options.target;
        // Double values on the Y axis get a DurationFormatter when the first metric's format kind
        // is "DURATION", otherwise a DefaultYFormatter of kind 8.
        if (scope == AxisTarget.Y_AXIS_VALUES && EqualityUtils.areEqual(type, KClasses.of(Double.TYPE))) {
            if (EqualityUtils.areEqual(((MetricSpec) ListUtils2.first(config.query.metrics)).format.kind, "DURATION")) {
                return new DurationFormatter(spec);
            }
            return new DefaultYFormatter((byte) 8);
        }
        if (scope == AxisTarget.X_AXIS_VALUES && EqualityUtils.areEqual(type, KClasses.of(String.class))) {
            TimeGranularity granularity;
            // With perMetric the first metric's granularity is used, and DAY stands in when it is
            // null; otherwise the query granularity is used, and it must be non-null because
            // ordinal() is called on it.
            if (options.perMetric) {
                granularity = ((MetricSpec) ListUtils2.first(config.query.metrics)).granularity;
                if (granularity == null) {
                    granularity = TimeGranularity.DAY;
                }
            } else {
                granularity = config.query.granularity;
            }
            int ordinal = granularity.ordinal();
            // Ordinals 0, 1, 2 and 4 get a TaggedAdapter over the granularity, ordinal 11 gets
            // AlternateXFormatter, and every other ordinal gets DefaultXFormatter.
            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 4) {
                if (ordinal != 11) {
                    return new DefaultXFormatter((byte) 12);
                }
                return new AlternateXFormatter((byte) 9);
            }
            return new TaggedAdapter(granularity, (byte) 13);
        }
        Checks.fail("Unsupported formatter options combination");
        return null;
    }
}
