// Stands in for appcompat MenuBuilder; extends the real menu, which performs the item actions.
package unnamed;

import android.content.Context;

public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuBuilder(Context context) { super(context); }
}
