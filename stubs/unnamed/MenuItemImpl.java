// Stands in for appcompat MenuItemImpl (final in the library): a MenuItem.
package unnamed;

public interface MenuItemImpl extends android.view.MenuItem {}
