// Stands in for appcompat MenuAdapter: a list adapter over the items of its menu.
package unnamed;

public abstract class MenuAdapter extends android.widget.BaseAdapter {
    public MenuBuilder adapterMenu;
}
