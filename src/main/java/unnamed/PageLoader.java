/*
 * Returns the items for a page request, given an int argument and a limit.
 */
package unnamed;

import java.util.ArrayList;

public interface PageLoader {
    public ArrayList loadItems(PageRequest pageRequest, int i, int limit);
}
