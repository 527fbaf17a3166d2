// Stands in for an unidentified library span type whose start and end offsets SpanUtils compares (the
// file named it Span, and its offsets Offset: names other files use for a tracing span and compose's
// Offset). Only what SpanUtils uses, nothing to hand on.
package unnamed;

public interface OffsetSpan {
    SpanOffset start();

    SpanOffset end();
}
