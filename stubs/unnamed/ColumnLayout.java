// The layout measure policies under another name: see ColumnLayouts.
package unnamed;

public class ColumnLayout extends ColumnLayouts {}
