/*
 * Holds two required lists; getClass throws on null. toString prints primary joined by ", ", then
 * secondary joined by ";" in parentheses, as in a, b(x;y).
 */
package unnamed;

import java.util.List;

public final class TwoPartList {
    public final List primary;
    public final List secondary;

    public TwoPartList(List primary, List secondary) {
        primary.getClass();
        secondary.getClass();
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final String toString() {
        return StringsKt2.appendAndFinish(new StringBuilder(ListUtils2.joinToString(primary, ", ", null, null, null, 62)).append('('),
                ListUtils2.joinToString(secondary, ";", null, null, null, 62), ')');
    }
}
