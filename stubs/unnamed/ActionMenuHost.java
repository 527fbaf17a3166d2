// Stands in for the appcompat action-menu presenter type that menu popups test for.
package unnamed;

public interface ActionMenuHost {}
