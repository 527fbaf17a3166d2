package unnamed;

import android.os.SystemClock;

/**
 * Merged file: the language switcher (a list row showing the chosen language) and its dialog listing the languages
 * (renderLanguageDialog, on LanguageDialogState), the dialog panel, and a clock; renderProfile waits in
 * the comment at the end of this file.
 */
public final class ComposeUiHelpers {
    public final byte kind;

    public static final void renderLanguageDialog(LanguageDialogState languageDialogState, UiComposer composer, int changed) {
        composer.startRestartGroup(1463128772);
        int dirty = (composer.changed(languageDialogState) ? 4 : 2) | changed;
        int unchanged = 0;
        // Bits 3 equal to 2 means the argument is unchanged, so the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            SwitcherState value = (SwitcherState) FlowStates.collectAsState(languageDialogState.languageFlow, null, composer, 1).getValue();
            int stateBits = dirty & 0xe;
            // Bits equal to 4 mean the caller already knows the state changed, so no changed check
            // is needed then.
            int invalidClickLang = stateBits != 4 && !composer.changed(languageDialogState) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (invalidClickLang != 0 || remembered == empty) {
                ClickLangReference clickLang = new ClickLangReference(1, languageDialogState, LanguageDialogState.class, "onClickLang",
                        "onClickLang(Lworld/respect/shared/domain/applanguage/SupportedLanguagesConfig$UiLanguage;)V",
                        0, (byte) 9);
                composer.updateRememberedValue(clickLang);
                remembered = clickLang;
            }
            ResultCallback onClickLang = (ResultCallback) remembered;
            int invalidClickLanguage = stateBits != 4 && !composer.changed(languageDialogState) ? 0 : 1;
            Object remembered2 = composer.rememberedValue();
            if (invalidClickLanguage != 0 || remembered2 == empty) {
                // ActionTask2 kinds 28/29 (pending there) are these two actions; ClickLangReference runs them meanwhile.
                ClickLangReference clickLanguage = new ClickLangReference(0, languageDialogState, LanguageDialogState.class, "onClickLanguage", "onClickLanguage()V", 0, (byte) 28);
                composer.updateRememberedValue(clickLanguage);
                remembered2 = clickLanguage;
            }
            ResourceSource onClickLanguage = (ResourceSource) remembered2;
            int invalidDismiss = stateBits == 4 || composer.changed(languageDialogState) ? 1 : unchanged;
            Object remembered3 = composer.rememberedValue();
            if (invalidDismiss != 0 || remembered3 == empty) {
                remembered3 = new ClickLangReference(0, languageDialogState, LanguageDialogState.class, "onDismissLangDialog", "onDismissLangDialog()V", 0, (byte) 29);
                composer.updateRememberedValue(remembered3);
            }
            ResourceSource onDismiss = (ResourceSource) remembered3;
            renderLanguageSwitcher(value, onClickLanguage, onDismiss, onClickLang, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LanguageDialogUpdate((byte) 19, changed, languageDialogState);
        }
    }

    public final long elapsedNanos() {
        switch (this.kind) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                // The fallback has millisecond precision scaled up to nanoseconds, for example 5
                // ms becomes 5,000,000.
                return SystemClock.elapsedRealtime() * 1000000L;
        }
    }

    public ComposeUiHelpers(byte kind) {
        this.kind = kind;
    }

    public static final void renderPanel(ResourceSource key, ComposableContent content, UiComposer composer, int changed) {
        key.getClass();
        composer.startRestartGroup(1762487510);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        // 0x13 equal to 18 means both arguments are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PanelHost.show(key, null, ComposableLambdas.composableLambda(-835326753, new ContentCallback(content, (byte) 10), composer), composer, dirty & 0xe | 0x180, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PanelUpdate(key, content, changed, (byte) 15);
        }
    }

    public static final void renderLanguageSwitcher(SwitcherState switcherState, ResourceSource key, ResourceSource key2, ResultCallback result, UiComposer composer, int changed) {
        switcherState.getClass();
        composer.startRestartGroup(1345446530);
        int dirty = changed | (composer.changedInstance(switcherState) ? 4 : 2) | (composer.changed(key) ? 32 : 16) | (composer.changed(key2) ? 256 : 128) | (composer.changed(result) ? 2048 : 1024);
        int unchanged = 0;
        // 0x493 equal to 1170 means all four arguments are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (switcherState.expanded) {
                composer.startReplaceableGroup(1563017890);
                // Shifting right by 6 moves the key2 bits into the first slot of the panel call.
                renderPanel(key2, ComposableLambdas.composableLambda(-455528882, new LanguageRowLambda(switcherState, result, (byte) 0), composer), composer, dirty >> 6 & 0xe | 0x30);
                composer.end(false);
            } else {
                // The empty group keeps slot positions the same whether or not the panel is shown.
                composer.startReplaceableGroup(1563415744);
                composer.end(false);
            }
            UiModifier modifier = Modifiers.padding(Dimens.Start, 0.0F, 8.0F, 1);
            // The switch lambda is rebuilt when key or switcherState changed.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : unchanged);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == ComposerConstants.EMPTY) {
                remembered = new SwitchLambda(key, switcherState, (byte) 22);
                composer.updateRememberedValue(remembered);
            }
            ListSurface.show(modifier, null, null, null, null, null, false, null, (ResultCallback) remembered, composer, 6, 510);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LanguageSwitcherUpdate(switcherState, key, key2, result, changed, (byte) 13);
        }
    }
}

/* Waiting, word for word: the kinds of ComposeUiHelpers whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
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
*/
