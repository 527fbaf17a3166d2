/*
 * Receives menu item clicks and item changes with the owning MenuModel.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuListener {
    void onMenuItemClick(MenuModel menu, MenuItem item);

    void onMenuItemChanged(MenuModel menu, MenuEntry item);
}
