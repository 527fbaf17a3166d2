package unnamed;

// Stands in for kotlin.ranges.ClosedRange (obfuscated; start and endInclusive renamed a and b): it
// is the real interface, its getters handing on to a and b.
public interface xx0 extends kotlin.ranges.ClosedRange {
    Comparable a();

    Comparable b();

    @Override
    default Comparable getStart() { return a(); }

    @Override
    default Comparable getEndInclusive() { return b(); }

    @Override
    default boolean contains(Comparable value) { return kotlin.ranges.ClosedRange.DefaultImpls.contains(this, value); }
}
