/*
 * Holds a list of menu components and offers a shared EMPTY built from EmptyItems.INSTANCE;
 * toString shows the components inside TextContextMenuData(components=...), separated by a newline
 * and a tab.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY;
    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        return ExceptionFactory.concatWithSuffix(')', "TextContextMenuData(components=", ListJoiner.join(this.components, "\n\t", null, 56));
    }

    static {
        TextContextMenuData textContextMenuData = new TextContextMenuData(EmptyItems.INSTANCE);
        EMPTY = textContextMenuData;
    }
}
