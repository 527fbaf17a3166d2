/*
 * Restartable composable that emits a box layout node whose modifier chain combines two remembered
 * callbacks with an alpha taken from the visible flag, then calls the content with a SlideContent
 * holding the animation state and direction. renderSlide records in a bitmask whether the content
 * and this transition changed, and skips its whole body when neither did and the composer allows
 * skipping. It always registers a restart block carrying its arguments.
 */
package unnamed;

public final class SlideTransition implements Renderable {
    public final SlideAnimationState animationState;
    public final int slideDirection;
    public final boolean visible;

    public SlideTransition(SlideAnimationState animationState, int i, boolean z) {
        this.animationState = animationState;
        this.slideDirection = i;
        this.visible = z;
    }

    public final void renderSlide(int changed, ComposableContent content, UiComposer composer, UiModifier modifier) {
        composer.startRestartGroup(258011949);
        // Forces the lowest slot bits to 6, so the modifier argument never counts as changed in
        // the skip test.
        int dirty = changed | 6;
        // Asks the composer about the content only when the caller left bits 0x30 unset. A result
        // of 32 means changed and 16 means unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        // The same check for this transition in bits 0x180: 256 means changed and 128 means
        // unchanged.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        UiModifier resultModifier;
        // Worked example: content unchanged adds 16, this unchanged adds 128, and bit 1 is forced
        // on. With bit 0 clear, that gives 2 + 16 + 128 = 146, which matches the mask, so the body
        // is skipped if the composer is skipping.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        } else {
            composer.startReplaceableGroup(-1593504653);
            // Each remembered callback is rebuilt only when this instance changes or nothing is
            // stored yet. Otherwise the stored callback is reused across recompositions.
            boolean invalid = composer.changed(this);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (invalid || remembered == empty) {
                remembered = new SlideLambda(this, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            ResultCallback presenceCallback = (ResultCallback) remembered;
            composer.end(false);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier first = Transitions.animatePresence(base, presenceCallback);
            composer.startReplaceableGroup(-1593488754);
            boolean invalid2 = composer.changed(this);
            Object remembered2 = composer.rememberedValue();
            if (invalid2 || remembered2 == empty) {
                remembered2 = new SlideLambda(this, (byte) 1);
                composer.updateRememberedValue(remembered2);
            }
            ResultCallback combineCallback = (ResultCallback) remembered2;
            composer.end(false);
            UiModifier combine = TransitionCombiner.combine(first, combineCallback);
            // Worked example: visible true gives alpha 1.0 and false gives 0.0, applied after the
            // combined modifier.
            float targetAlpha = this.visible ? 1.0F : 0.0F;
            UiModifier withAlpha = combine.then(new AlphaEffect(targetAlpha));
            LayoutPolicy measurePolicy = BoxLayouts.boxMeasure(Alignments.centerStart, false);
            int keyHash = ComposerHelpers.currentCompositeKeyHash(composer);
            LocalValueMap localMap = composer.currentCompositionLocalScope();
            UiModifier materialized = ModifierHelpers.materialize(composer, withAlpha);
            Defaults.defaults.getClass();
            ComposeNodeFactory factory = LayoutNodes.constructor;
            composer.startNode();
            // Creates the layout node on first insertion and reuses the existing node on
            // recomposition. The setters below then update its measure policy, locals, key hash
            // and modifier.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutNodes.setMeasurePolicy, composer, measurePolicy);
            Updater.set(LayoutNodes.setLocalMap, composer, localMap);
            CompositeKeySetter setKeyHash = LayoutNodes.setCompositeKeyHash;
            // Writes the composite key hash only when inserting or when it differs from the
            // remembered value, which avoids redundant updates.
            if (composer.inserting || !EqualityUtils.equals(composer.rememberedValue(), keyHash)) {
                ExceptionFactory.setCompositeKey(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(LayoutNodes.setModifier, composer, materialized);
            // Passes on only the content's slot bits (0x70) as the content's changed flags.
            content.invoke(new SlideContent(this.animationState, this.slideDirection), composer, dirty & 0x70);
            composer.end(true);
            resultModifier = base;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // endRestartGroup may be null. When it is not, a RenderCallback holding this, the
        // modifier, the content and the original changed bits becomes the restart block.
        if (endRestartGroup != null) {
            endRestartGroup.block = new RenderCallback(this, resultModifier, content, changed, (byte) 1);
        }
    }
}
