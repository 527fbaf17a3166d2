/*
 * Callback that copies the avatar and avatar URL from one held AvatarState onto the AvatarBuilder
 * it is given, then returns Unit. The type byte selects a switch branch, but every branch,
 * including default, runs the same steps.
 */
package unnamed;

import kotlin.Unit;

public final class ContentUpdater implements ResultCallback {
    public final byte type;
    public final AvatarState definintion;

    public ContentUpdater(AvatarState definintion, byte type) {
        this.type = type;
        this.definintion = definintion;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = type;

        AvatarState state = definintion;
        AvatarBuilder builder = (AvatarBuilder) p0;
        Unit unit = Unit.INSTANCE;


        switch (kind) {
            case 0:
                builder.getClass();
                // Avatar is applied before its URL in every branch; a null field in state is
                // passed on as it is.
                BuilderProps.applyAvatar(builder, state.avatar);
                BuilderProps.applyAvatarUrl(builder, state.avatar_url);
                return unit;
            case 1:
                builder.getClass();
                BuilderProps.applyAvatar(builder, state.avatar);
                BuilderProps.applyAvatarUrl(builder, state.avatar_url);
                return unit;
            case 2:
                builder.getClass();
                BuilderProps.applyAvatar(builder, state.avatar);
                BuilderProps.applyAvatarUrl(builder, state.avatar_url);
                return unit;
            case 3:
                builder.getClass();
                BuilderProps.applyAvatar(builder, state.avatar);
                BuilderProps.applyAvatarUrl(builder, state.avatar_url);
                return unit;
            default:
                builder.getClass();
                BuilderProps.applyAvatar(builder, state.avatar);
                BuilderProps.applyAvatarUrl(builder, state.avatar_url);
                return unit;
        }
    }
}
