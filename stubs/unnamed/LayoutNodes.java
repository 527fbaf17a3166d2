// The layout-node factory and setters under another name: see NodeSetters.
package unnamed;

public class LayoutNodes extends NodeSetters {}
