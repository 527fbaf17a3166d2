// Stands in for the androidx.navigation NavGraph iterator over its child nodes; remove() unlinks the child.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NavGraphIterator implements Iterator<NavDestination> {
    public final NavGraphState state;
    public int index = -1;
    public boolean wentToNext;

    public NavGraphIterator(NavGraphState state) { this.state = state; }

    @Override
    public boolean hasNext() { return index + 1 < state.nodes.size(); }

    @Override
    public NavDestination next() {
        if (!hasNext()) throw new NoSuchElementException();
        wentToNext = true;
        return (NavDestination) state.nodes.valueAt(++index);
    }

    @Override
    public void remove() {
        if (!wentToNext) throw new IllegalStateException("You must call next() before you can remove an element");
        ((NavDestination) state.nodes.valueAt(index)).parent = null;
        // Only this stub's own parent field is cleared above, not the parent kept by the androidx
        // NavDestination it extends, which the library iterator unlinks.
        state.nodes.removeAt(index--);
        wentToNext = false;
    }
}
