package unnamed;

/**
 * Second piece of ComposeUiHelpers: renderProfile, whose types (ProfileLocals, ProfileRegistry, ProfileHelpers,
 * KeyFactory, ValueFactory 19, ProfileProvider, ProfileRemember, ProfileState, ProfileRuntime, ProfileContent, and
 * ContentCallback's restart constructor) are in no file. Move it into src/main/java/unnamed/ComposeUiHelpers.java once
 * they exist, then delete this piece.
 */
final class ComposeUiHelpers_2 {
    public static final void renderProfile(ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(-709502251);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object[] keys = new Object[1];
            LocalKey local = ProfileLocals.local;
            ScopedProvider scopedProvider = (ScopedProvider) composer.consume(local);
            keys[0] = scopedProvider;
            ProfileRegistry registry = ProfileHelpers.rememberRegistry(composer);
            KeyFactory keyFactory = new KeyFactory((byte) 14);
            ValueFactory valueFactory = new ValueFactory(scopedProvider, registry, (byte) 19);
            ProfileProvider profileProvider = new ProfileProvider(keyFactory, valueFactory, (byte) 23);
            // The bitwise OR runs both changed checks, so each slot is recorded.
            boolean invalid = composer.changed(scopedProvider) | composer.changed(registry);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerConstants.EMPTY) {
                remembered = new ProfileRemember(scopedProvider, registry, (byte) 7);
                composer.updateRememberedValue(remembered);
            }
            ProfileState profileState = (ProfileState) ProfileRuntime.create(keys, profileProvider, (ResourceSource) remembered, composer, 0);
            LocalProviders.provide(local.provides(profileState), ComposableLambdas.composableLambda(-412824043, new ProfileContent(content, profileState, (byte) 11), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentCallback(content, changed);
        }
    }

}
