// Stands in for a library observer type (registered with a Resettable, implemented by TaggedHolder).
package unnamed;

public interface Observer {}
