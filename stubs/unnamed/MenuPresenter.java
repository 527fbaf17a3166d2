// Stands in for appcompat MenuPresenter with the trimmed methods its popups override; extends the real interface so the real MenuBuilder accepts it.
package unnamed;

import android.content.Context;

public interface MenuPresenter extends androidx.appcompat.view.menu.MenuPresenter {
    /**
     * Overloads the library's initForMenu, not overrides.
     */
    void initForMenu(Context context, MenuBuilder menu);

    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);
}
