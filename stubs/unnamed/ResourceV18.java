// Stands in for an unidentified library type the area files name; only what they use, nothing to hand on.
package unnamed;

public final class ResourceV18 {}
