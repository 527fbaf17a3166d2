// Stands in for unidentified library setters that ContentUpdater applies to an AvatarBuilder.
package unnamed;

public final class BuilderProps {
    private BuilderProps() {}

    public static void applyAvatar(AvatarBuilder builder, Object avatar) { builder.avatar = avatar; }

    public static void applyAvatarUrl(AvatarBuilder builder, String avatarUrl) { builder.avatarUrl = avatarUrl; }
}
