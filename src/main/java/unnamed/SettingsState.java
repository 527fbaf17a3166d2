/*
 * Holds sixteen app-bar values in one array and exposes them as typed final fields. copy builds a
 * changed state: it clones the source array and overwrites every index whose mask bit is clear
 * with the matching argument. equals, hashCode and toString all work on the array, so states with
 * equal values are equal however they were built.
 */
package unnamed;

import java.util.Arrays;

/**
 * The app-bar state that every screen's view model sets through its base ({@link ScopeLauncher}):
 * floating button, title, navigation flags, account and action button. copy's mask bit i keeps field i.
 */
public final class SettingsState {
    public final Object fab;
    public final Object navigationIcon;
    public final Object account;
    public final boolean hideBottomNavigation;
    public final boolean showAppBar;
    public final Boolean userAccountIconVisible;
    public final boolean searchVisible;
    public final Object value7, value8, value9, value10;
    public final Object currentAccount;
    public final Object value12;
    public final Object actionButton;
    public final Object value14, value15;

    /**
     * Holds the values in field order. Each copy clones it, so states never share one array.
     */
    private final Object[] all;

    public SettingsState() {
        // Defaults: index 3 is false, index 4 true and index 6 false, and the rest are null.
        this(new Object[] {null, null, null, false, true, null, false, null, null, null, null, null, null, null, null, null});
    }

    private SettingsState(Object[] v) {
        all = v;
        fab = v[0];
        navigationIcon = v[1];
        account = v[2];
        // Unboxing: indices 3, 4 and 6 must hold non-null Booleans. Index 5 is a nullable Boolean
        // and may be null.
        hideBottomNavigation = (Boolean) v[3];
        showAppBar = (Boolean) v[4];
        userAccountIconVisible = (Boolean) v[5];
        searchVisible = (Boolean) v[6];
        value7 = v[7];
        value8 = v[8];
        value9 = v[9];
        value10 = v[10];
        currentAccount = v[11];
        value12 = v[12];
        actionButton = v[13];
        value14 = v[14];
        value15 = v[15];
    }

    // The written calls pass 14 values: fields 0-8 and 11-15 (fields 9 and 10 are always kept).
    public static SettingsState copy(SettingsState s, Object a0, Object a1, Object a2, boolean a3, boolean a4,
            Boolean a5, boolean a6, Object a7, Object a8, Object a11, Object a12, Object a13, Object a14,
            Object a15, int mask) {
        // Slots 9 and 10 are null here, but the loop never writes them, so the source's values
        // stay.
        Object[] given = {a0, a1, a2, a3, a4, a5, a6, a7, a8, null, null, a11, a12, a13, a14, a15};
        Object[] v = s.all.clone();
        for (int i = 0; i < 16; i++) {
            // Example: mask 1 keeps fab (bit 0) and replaces every other field but 9 and 10. Mask
            // 0 replaces all fourteen passed fields.
            if ((mask & (1 << i)) == 0 && i != 9 && i != 10) v[i] = given[i];
        }
        return new SettingsState(v);
    }

    public static SettingsState copy$default(SettingsState s, Object a0, Object a1, Object a2, boolean a3, boolean a4,
            Boolean a5, boolean a6, Object a7, Object a8, Object a11, Object a12, Object a13, Object a14,
            Object a15, int mask) {
        // Identical to copy; the mask is applied there.
        return copy(s, a0, a1, a2, a3, a4, a5, a6, a7, a8, a11, a12, a13, a14, a15, mask);
    }

    @Override
    public boolean equals(Object o) {
        // Compares element by element through Arrays.equals.
        return o instanceof SettingsState && Arrays.equals(all, ((SettingsState) o).all);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(all);
    }

    @Override
    public String toString() {
        return "SettingsState" + Arrays.toString(all);
    }
}
