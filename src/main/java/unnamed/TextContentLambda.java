/*
 * A composable content lambda that shows one text label for a related profile, with the id
 * choosing how the label is picked. Id 0 casts the profile to RelationProfile and shows the label
 * for its relation. Any other id picks the label by profile type, with the parent-role label for
 * plain profiles and parent links. Both branches skip their text when the changed flags report no
 * change.
 */
package unnamed;

import kotlin.Unit;

public final class TextContentLambda implements CoroutineFunction {
    public final byte id;
    public final RelatedProfile profileInfo;

    public TextContentLambda(RelatedProfile profileInfo, byte id) {
        this.id = id;
        this.profileInfo = profileInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte id = this.id;
        Unit resultUnit = Unit.INSTANCE;
        RelatedProfile profileInfo = this.profileInfo;
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The low two bits of changed equal 2 only when nothing changed. In that case
                    // the text is not emitted and the composer skips to the group end.
                    if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                        // A profile of any other type throws ClassCastException at this cast.
                        TextComposables.text(StringResourceReader.stringResource(RelationLabels.labelFor(((RelationProfile) profileInfo).relation), composer, 0),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return resultUnit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                        AccountData label;
                        if (profileInfo instanceof RelationProfile) {
                            label = RelationLabels.labelFor(((RelationProfile) profileInfo).relation);
                        } else {
                            boolean linked = profileInfo instanceof LinkedProfile;
                            Role parent = Role.PARENT;
                            if (linked) {
                                LinkedProfile linkedProfile = (LinkedProfile) profileInfo;
                                // A profile linked via a parent gets the parent-role label; other
                                // link types use the label for the profile's source.
                                label = linkedProfile.linkType == AddMode.VIA_PARENT
                                        ? RelationLabels.labelFor(parent)
                                        : SourceLabels.labelFor(linkedProfile.source);
                            } else {
                                // A profile that is not a RelationProfile, LinkedProfile or
                                // PlainProfile reaches the no-match error and nothing is drawn.
                                if (!(profileInfo instanceof PlainProfile)) {
                                    Errors.noWhenBranchMatched();
                                    return null;
                                }
                                // A plain profile also gets the parent-role label.
                                label = RelationLabels.labelFor(parent);
                            }
                        }
                        TextComposables.text(StringResourceReader.stringResource(label, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return resultUnit;
                }
        }
    }
}
