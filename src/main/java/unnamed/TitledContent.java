/*
 * A composable callback that renders a TitleInfo as one line of text; only kind 1 is handled, and
 * every other kind throws IllegalStateException. The first argument is the Composer and the second
 * holds the changed bits, which decide whether the body runs or the current group is skipped.
 */
package unnamed;

import kotlin.Unit;

public final class TitledContent implements CoroutineFunction {
    public final byte kind;
    public final TitleInfo info;

    public TitledContent(TitleInfo info, byte kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int mask = 1;
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TitleInfo info = this.info;

        switch (kind) {
            case 1: {
                String title = this.info.primary;
                Composer composer2 = (Composer) o;
                // The low bit and whether the low two bits differ from 2 go to shouldExecute; when
                // it declines, the group is skipped and nothing is recomposed.
                if (composer2.shouldExecute(((Integer) o2).intValue() & mask, (((Integer) o2).intValue() & 3) != 2)) {
                    String secondary = this.info.secondary;
                    // When both parts are null, an empty group is still opened and closed under
                    // its own key, so the two branches keep separate group identities and every
                    // start is matched by an end.
                    if (title == null && secondary == null) {
                        composer2.startReplaceableGroup(-1263881872);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-1264038515);
                        // A null part becomes an empty string rather than being omitted: primary
                        // "Math" with a null secondary renders as "Math ()", and a null primary
                        // with secondary "A" renders as " (A)".
                        String primary = title == null ? "" : title;
                        String secondary2 = secondary == null ? "" : secondary;
                        String formatted = primary + " (" + secondary2 + ")";
                        TextComposables.text(formatted, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                        composer2.endReplaceableGroup(false);
                    }
                } else {
                    composer2.skipCurrentGroup();
                }
                break;
            }
            default:
                throw new IllegalStateException("TitledContent kind " + kind + " waits in the comment at the end of TitledContent.java");
        }
        return unit;
    }

}

/* Waiting, word for word: kind 0 reads the string resource `Res.strings` (the label before ": title (#id)"), which no
   file names (README, schoolui).
            case 0:
                Composer composer = (Composer) o;
                if (composer.shouldExecute(((Integer) o2).intValue() & mask, (((Integer) o2).intValue() & 3) != 2)) {
                    String prefix = ResourceStrings.getString((AccountData) Res.strings.getValue(), composer, 0);
                    String formatted = ((prefix + ": " + info.title) + " (#" + info.id) + ")";
                    TextComposables.text(formatted, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                break;

*/
