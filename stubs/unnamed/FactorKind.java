// Stands in for an unidentified library type the area files name; only what they use, nothing to hand on.
package unnamed;

public enum FactorKind { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH }
