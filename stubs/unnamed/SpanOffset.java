// Stands in for an unidentified library offset type of OffsetSpan: comparable offsets. Only what
// SpanUtils uses, nothing to hand on.
package unnamed;

public interface SpanOffset extends Comparable<SpanOffset> {
}
