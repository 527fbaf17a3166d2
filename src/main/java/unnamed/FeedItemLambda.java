/*
 * Renders one list row by index, choosing its kind by id. Id 0 reads a LicenseInfo and draws it
 * with LicenseItemRenderer.render; any other id reads a LicenseRequest and uses renderRequest.
 * Both paths build a LinkPosition(-1, index) key, derive two flags from feedState and wrap onClick
 * and onLongClick with that key. Each wrapper is stored in the composer and reused unless a change
 * check or the l41.a comparison calls for a new one. j always returns nt7.a.
 */
package unnamed;

import java.util.List;

public final class FeedItemLambda implements um2 {
    /**
     * 0 selects license rows; every other value selects request rows.
     */
    public final byte id;
    /**
     * Raw list read by the index given to j. Its elements must be LicenseInfo when id is 0 and
     * LicenseRequest otherwise, or the cast throws ClassCastException. An index outside the list
     * throws IndexOutOfBoundsException.
     */
    public final List items;
    public final AboutState feedState;
    public final em2 onClick;
    public final em2 onLongClick;

    public FeedItemLambda(List list, AboutState feedState, em2 onClick, em2 onLongClick, byte id) {
        this.id = id;
        this.items = list;
        this.feedState = feedState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (id) {
            case 0:
                Object itemScope = obj;
                int index = ((Number) obj2).intValue();
                yn2 composer = (yn2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // When neither bit of 6 is set in changed, one is derived from
                // composer.f(itemScope): 4 if it returns true, 2 if false. The bits of 48 are
                // filled the same way from composer.d(index), as 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = changed | (!composer.f(itemScope) ? 2 : 4);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                // Example: changed 128 with both checks false gives 128|2|16 = 146; 146 & 147 is
                // 146, so the second argument is false. Changed 0 with composer.d true gives 34;
                // 34 & 147 is 2, so it is true. The else branch calls composer.R() instead of
                // rendering.
                if (composer.O(dirty & 1, (dirty & 147) != 146)) {
                    LicenseInfo licenseInfo = (LicenseInfo) this.items.get(index);
                    composer.X(539010340);
                    // For row 1 the key is LinkPosition(-1, 1). The same key is both the lookup in
                    // selectedFeedItems and the value bound into both callbacks.
                    LinkPosition key = new LinkPosition(-1, index);
                    // The row's first flag is true only while the feed type is the catalog feed
                    // and the screen is picking items (selection mode).
                    boolean isSelected = (this.feedState.type == CatalogFeed.CATALOG_FEED) && this.feedState.isSelectionMode();
                    boolean isSelected2 = this.feedState.selectedFeedItems.contains(key);
                    // The non-short-circuit | runs composer.h(key) even when composer.f already
                    // returned true.
                    boolean onClickChanged = composer.f(this.onClick) | composer.h(key);
                    Object onClickValue = composer.L();
                    // A new ItemCallback of kind 0 is built and stored through i0 when a check
                    // reported true or the value read back is l41.a. Otherwise the callback read
                    // back is reused.
                    if (onClickChanged || onClickValue == l41.a) {
                        onClickValue = new ItemCallback(this.onClick, key, (byte) 0);
                        composer.i0(onClickValue);
                    }
                    em2 onItemClick = (em2) onClickValue;
                    boolean onLongClickChanged = composer.f(this.onLongClick) | composer.h(key);
                    Object onLongClickValue = composer.L();
                    if (onLongClickChanged || onLongClickValue == l41.a) {
                        // In this branch the long-click wrapper is a ResourceCallback passed on as
                        // cm2. The request branch uses an ItemCallback of kind 2 as an em2.
                        onLongClickValue = new ResourceCallback(this.onLongClick, key, (byte) 0);
                        composer.i0(onLongClickValue);
                    }
                    LicenseItemRenderer.render(licenseInfo, isSelected, isSelected2, onItemClick, (cm2) onLongClickValue, composer, 0);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return nt7.a;
            // Mirrors the branch above, but with LicenseRequest items, the PUBLICATION feed type,
            // selectedPublications and renderRequest.
            default:
                Object itemScope2 = obj;
                int index2 = ((Number) obj2).intValue();
                yn2 composer2 = (yn2) obj3;
                int changed2 = ((Number) obj4).intValue();
                int dirty2;
                if ((changed2 & 6) == 0) {
                    dirty2 = changed2 | (!composer2.f(itemScope2) ? 2 : 4);
                } else {
                    dirty2 = changed2;
                }
                if ((changed2 & 48) == 0) {
                    dirty2 |= composer2.d(index2) ? 32 : 16;
                }
                if (composer2.O(dirty2 & 1, (dirty2 & 147) != 146)) {
                    LicenseRequest licenseRequest = (LicenseRequest) this.items.get(index2);
                    composer2.X(-473700024);
                    LinkPosition key2 = new LinkPosition(-1, index2);
                    // Unlike the license branch, the first flag here needs the PUBLICATION type,
                    // and membership is checked in selectedPublications.
                    boolean isSelected3 = (this.feedState.type == CatalogFeed.PUBLICATION) && this.feedState.isSelectionMode();
                    boolean isSelected4 = this.feedState.selectedPublications.contains(key2);
                    boolean onClickChanged2 = composer2.f(this.onClick) | composer2.h(key2);
                    Object onClickValue2 = composer2.L();
                    if (onClickChanged2 || onClickValue2 == l41.a) {
                        // Here the click and long-click wrappers are both ItemCallback and differ
                        // only by their kind byte, 1 and 2.
                        onClickValue2 = new ItemCallback(this.onClick, key2, (byte) 1);
                        composer2.i0(onClickValue2);
                    }
                    em2 onItemClick2 = (em2) onClickValue2;
                    boolean onLongClickChanged2 = composer2.f(this.onLongClick) | composer2.h(key2);
                    Object onLongClickValue2 = composer2.L();
                    if (onLongClickChanged2 || onLongClickValue2 == l41.a) {
                        onLongClickValue2 = new ItemCallback(this.onLongClick, key2, (byte) 2);
                        composer2.i0(onLongClickValue2);
                    }
                    LicenseItemRenderer.renderRequest(licenseRequest, isSelected3, isSelected4, onItemClick2, (em2) onLongClickValue2, composer2, 0);
                    composer2.p(false);
                } else {
                    composer2.R();
                }
                return nt7.a;
        }
    }
}
