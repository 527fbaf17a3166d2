/*
 * Serves as the shared base for menu popups that list a menu through an adapter. It measures popup
 * content width from that adapter and forwards list clicks to the menu behind it. Subclasses
 * supply anchor, gravity, offsets, icon and title options and the dismiss listener. Its presenter
 * hooks do nothing, and expanding or collapsing item action views is declined.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class AbstractMenuPopup implements MenuPresenter, MenuCallback, AdapterView.OnItemClickListener {
    public Rect popupBounds;

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        return false;
    }

    public void onMenuChanged(MenuBuilder menu) {
    }

    /**
     * Measures every row with unspecified specs and returns the widest, but returns parentWidth as
     * soon as any row reaches it. For example, widths 120 and 300 with parentWidth 250 give 250 at
     * the second row. An empty adapter gives 0.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int parentWidth) {
        FrameLayout frameLayout = null;
        View itemView = null;
        int maxWidth = 0;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int lastViewType = 0;
        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            // A recycled view is reused only while consecutive rows share a view type, so getView
            // is never handed a view built for another type.
            if (viewType != lastViewType) {
                lastViewType = viewType;
                itemView = null;
            }
            // A single FrameLayout is created on first use and passed to getView as the parent for
            // every row.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            itemView = adapter.getView(position, itemView, frameLayout);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = itemView.getMeasuredWidth();
            if (measuredWidth >= parentWidth) {
                return parentWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListAdapter adapter = (ListAdapter) adapterView.getAdapter();
        // With header or footer views the list wraps the MenuAdapter in a HeaderViewListAdapter.
        // The item is still read from the outer adapter, because position i counts those headers.
        MenuAdapter menuAdapter = adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter;
        MenuItem menuItem = (MenuItem) adapter.getItem(i);
        // The flag argument is 4 for ActionMenuHost subclasses and 0 otherwise.
        menuAdapter.adapterMenu.performItemAction(menuItem, this, this instanceof ActionMenuHost ? 4 : 0);
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);
}
