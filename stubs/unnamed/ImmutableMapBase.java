// Stands in for Guava ImmutableMap as its entry set reads it: a read-only map.
package unnamed;

public abstract class ImmutableMapBase extends java.util.AbstractMap {}
