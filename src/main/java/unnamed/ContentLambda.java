/*
 * A composable callback that renders a stored ContentBlock through ContentRenderer, with the kind
 * byte selecting one of three bodies. Kinds 0 and 1 render the content directly whenever the
 * composer says to execute. Any other kind wraps the render in a replaceable group and emits an
 * empty group when content is null. In every kind a skipped execution jumps to the group end.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements CoroutineFunction {
    public final byte kind;
    public final ContentBlock content;

    public ContentLambda(ContentBlock content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                Composer composerA = (Composer) composer;
                int flagsA = ((Integer) flags).intValue();
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 2 gives (0, false) and flags 3 gives (1, true). When
                // it returns false, the group is skipped rather than rendered again.
                if (composerA.shouldExecute(flagsA & 1, (flagsA & 3) != 2 ? true : false)) {
                    ContentRenderer.render(content, null, null, 0L, composerA, 48, 12);
                } else {
                    composerA.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerB = (Composer) composer;
                int flagsB = ((Integer) flags).intValue();
                if (composerB.shouldExecute(flagsB & 1, (flagsB & 3) != 2 ? true : false)) {
                    ContentRenderer.render(content, null, null, 0L, composerB, 48, 12);
                } else {
                    composerB.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerC = (Composer) composer;
                int flagsC = ((Integer) flags).intValue();
                if (composerC.shouldExecute(flagsC & 1, (flagsC & 3) != 2)) {
                    ContentBlock block = content;
                    // Each branch opens a group with its own key, so the null and non-null cases
                    // occupy separate groups in the composition.
                    if (block != null) {
                        composerC.startReplaceableGroup(1701827388);
                        ContentRenderer.render(block, null, null, 0L, composerC, 48, 12);
                        composerC.endReplaceableGroup(false);
                    } else {
                        composerC.startReplaceableGroup(1701913878);
                        composerC.endReplaceableGroup(false);
                    }
                } else {
                    composerC.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
