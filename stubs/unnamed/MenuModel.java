// Stands in for appcompat MenuBuilder (the menu that menu listeners and callbacks receive); extends the real MenuBuilder.
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) { super(context); }
}
