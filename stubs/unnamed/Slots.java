// Holds the empty-slot marker: see EmptyMarker.
package unnamed;

public class Slots extends EmptyMarker {}
