// Stands in for the SVG library's container interface (an element holding child elements): its
// children and the add that the parser calls, which may refuse a child with EntryException.
package unnamed;

import java.util.List;

public interface EntryContainer {
    List getEntries();

    void addEntry(SvgChild entry) throws EntryException;
}
