/*
 * Draws the date picker's title as a composable singleton. When the composer says to run, it reads
 * the DATE string resource and shows it as text with fixed padding; otherwise it skips to the end
 * of its group.
 */
package unnamed;

/**
 * The date picker dialog's title (a composable singleton that RenderLambda hands to the date picker): the "date"
 * label, padded as material3's own picker title.
 */
public class ContentShape implements CoroutineFunction {
    public static final ContentShape instance = new ContentShape();

    /**
     * Created once, when the class loads, from StringResourceProvider10 kind 4 and cast to
     * AccountData; a failed cast stops class initialization.
     */
    static final AccountData DATE = (AccountData) new StringResourceProvider10((byte) 4).create();

    ContentShape() {}

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The arguments come from changed: for changed 2 this passes (0, false), and for 3 it
        // passes (1, true).
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String title = StringResourceReader.stringResource(DATE, composer, 0);
            TextComposables.text(title, PaddingModifiers.padding(EmptyModifier.INSTANCE, 24.0f, 16.0f, 12.0f, 0.0f),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
