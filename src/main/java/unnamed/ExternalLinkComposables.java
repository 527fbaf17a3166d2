/*
 * Draws a two-step form for adding an external link, driven entirely by a PlaylistState.
 * externalLinkRoute collects that state from the view model, keeps one remembered callback per
 * view model action, and hands both to drawExternalLink. In the URL step the form shows a URL
 * field, with an error when urlError is set, and a next button. In the METADATA step it shows an
 * 80-unit preview box, then title and description fields. Both composables register a restart
 * block holding their original arguments, and two static helpers work on pairs of 32-bit values
 * inside a long.
 */
package unnamed;

public abstract class ExternalLinkComposables {
    public static Object cachedFactory;

    // High int in the upper 32 bits, low int in the lower 32 bits.
    public static final long packInts(int high, int low) {
        // The low int is masked to 32 bits because widening a negative int fills the upper half
        // with ones. For example, high 1 and low -1 give 0x00000001FFFFFFFF, while without the
        // mask the result would be -1.
        return (((long) high) << 32) | (((long) low) & 4294967295L);
    }

    /**
     * Emits the whole form for the current step. uiState must not be null, since its fields are
     * read directly.
     */
    public static final void drawExternalLink(PlaylistState uiState, ActionInvoker onUrlChanged, ResourceSource onClickNext, ActionInvoker onTitleChanged, ActionInvoker onDescriptionChanged, Composer composer, int $changed) {
        composer.startRestartGroup(1155325943);
        // Each parameter gets a three-bit slot starting at bit 1. A parameter the composer reports
        // as changed sets the higher bit of its pair (4, 32, 256, 2048, 16384), and otherwise the
        // lower one (2, 16, 128, 1024, 8192), merged with the caller's flags.
        int $changed2 = $changed | (composer.changed(uiState) ? 4 : 2) | (composer.changed(onUrlChanged) ? 32 : 16)
                | (composer.changed(onClickNext) ? 256 : 128) | (composer.changed(onTitleChanged) ? 2048 : 1024)
                | (composer.changed(onDescriptionChanged) ? 16384 : 8192);
        // The mask 0x2493 keeps bit 0 and the lower bit of every slot. Comparing with 9362 gives
        // false only when bit 0 is clear and all five lower bits are set, as when every parameter
        // reports unchanged.
        if (composer.shouldExecute($changed2 & 1, ($changed2 & 0x2493) != 9362)) {
            composer.startDefaults();
            // Bit 0 of the caller's flags, together with valid defaults, makes the defaults block
            // skip its contents.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Fills the width, pads 8 in the second padding slot, and scrolls vertically with a
            // scroll state remembered by the composer.
            Context2 modifier = ScrollModifiers.verticalScroll(Padding.paddingWithDefaults(Size.fillWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13), ScrollModifiers.rememberScrollState(composer), true);
            HorizontalAlignment horizontal = Alignments.start;
            VerticalArrangement arrangement = Arrangements.top;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, horizontal, composer, 0);
            // The long composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeNode composeNodeCurrentNode = composer.currentNode();
            Context2 modifierMaterialize = ModifierMaterializer.materialize(composer, modifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            // The column node is started, then created when inserting or reused otherwise. Its
            // setters run in a fixed order: measure policy, local map, key hash, the FINISH_UPDATE
            // step, then the modifier. The nested column and box below repeat this sequence
            // through SharedHelpers.setKeyHashAndAttach.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter p$iv = NodeSetters.setMeasurePolicy;
            Updater.set(p$iv, composer, measurePolicy);
            NodeSetter p$iv2 = NodeSetters.setLocalMap;
            Updater.set(p$iv2, composer, composeNodeCurrentNode);
            Integer keyHash = compositeKeyHash;
            NodeSetter p$iv3 = NodeSetters.setKeyHash;
            Updater.set(p$iv3, composer, keyHash);
            CompositeKeySetter p$iv4 = NodeSetters.FINISH_UPDATE;
            Updater.apply(composer, p$iv4);
            NodeSetter p$iv5 = NodeSetters.setModifier;
            Updater.set(p$iv5, composer, modifierMaterialize);
            LinkStep linkType = uiState.linkStep;
            String str = uiState.imageUrl;
            LinkStep urlType = LinkStep.URL;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Only the URL step draws the URL field and button. Any other step still opens and
            // closes an empty group with its own key, so both branches leave one group behind.
            if (linkType == urlType) {
                composer.startReplaceGroup(136465680);
                String str2 = uiState.url;
                String value = uiState.urlError;
                // The error flag and the error content both come from urlError. The content lambda
                // is built only when a message exists, each case in its own group key, and the
                // field gets null otherwise.
                boolean z = value != null;
                ComposableLambda objRememberedValue3;
                if (value == null) {
                    composer.startReplaceGroup(136647711);
                    composer.end(false);
                    objRememberedValue3 = null;
                } else {
                    composer.startReplaceGroup(136647712);
                    objRememberedValue3 = ComposableLambdas.composableLambda(-410517450, new ValueContentLambda(value, (byte) 5), composer);
                    composer.end(false);
                }
                // Masking with 0x70 keeps bits 4 to 6, the onUrlChanged slot, which lands in the
                // same position of the field's flags.
                TextFields.textField(str2, onUrlChanged, ModifierFactory.testTag(Padding.withDefaults(Size.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 15), "external_link_url_field"), false, false,
                        null, null, TextStyles.forUrl, null, null, objRememberedValue3, z, null, null, null, true, 0, 0, null, null, composer,
                        $changed2 & 0x70 | 0xc00000, 12582912, 8245112);
                // The shift moves the onClickNext slot from bits 7 to 9 down to bits 1 to 3. For
                // example, a changed onClickNext sets 256, and 256 >> 6 & 0xe gives 4.
                Buttons.button(onClickNext, ModifierFactory.testTag(Padding.symmetricWithDefaults(Size.fillMaxWidth(emptyModifier, 1.0f), 16.0f, 0.0f, 2), "external_link_next_button"), false, null, null,
                        null, null, null, null, ComposableLambdas.composableLambda(1863987158, new StateContentLambda(uiState, (byte) 13), composer), composer,
                        $changed2 >> 6 & 0xe | 0x30000030, 508);
                composer.end(false);
            } else {
                composer.startReplaceGroup(137650593);
                composer.end(false);
            }
            // linkStep is checked a second time, against METADATA, so for a given step at most one
            // of the two sections draws content.
            if (uiState.linkStep == LinkStep.METADATA) {
                composer.startReplaceGroup(137793627);
                Context2 modifierN = Padding.symmetric(Size.fillMaxWidth(emptyModifier, 1.0f), 16.0f, 24.0f);
                // The inner column centers its children horizontally, and its modifier pads it
                // with the pair 16 and 24 across the full width.
                ColumnMeasurePolicy measurePolicyO = ColumnLayout.columnMeasurePolicy(arrangement, Alignments.centerHorizontally, composer, 48);
                int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
                ComposeNode composeNodeCurrentNode2 = composer.currentNode();
                Context2 modifierMaterialize2 = ModifierMaterializer.materialize(composer, modifierN);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(p$iv, composer, measurePolicyO);
                Updater.set(p$iv2, composer, composeNodeCurrentNode2);
                SharedHelpers.setKeyHashAndAttach(compositeKeyHash2, composer, p$iv3, composer, p$iv4);
                Updater.set(p$iv5, composer, modifierMaterialize2);
                Context2 modifierF = Size.size(emptyModifier, 80.0f);
                // The 80-unit box centers whatever child it gets.
                MeasurePolicy maybeCachedBoxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                int compositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
                ComposeNode composeNodeCurrentNode3 = composer.currentNode();
                Context2 modifierMaterialize3 = ModifierMaterializer.materialize(composer, modifierF);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(p$iv, composer, maybeCachedBoxMeasurePolicy);
                Updater.set(p$iv2, composer, composeNodeCurrentNode3);
                SharedHelpers.setKeyHashAndAttach(compositeKeyHash3, composer, p$iv3, composer, p$iv4);
                Updater.set(p$iv5, composer, modifierMaterialize3);
                // With an imageUrl, the remote image is drawn at the same 80 size using
                // ContentScales.DEFAULT.
                if (str != null) {
                    composer.startReplaceGroup(1049568656);
                    Context2 imageModifier = Size.size(emptyModifier, 80.0f);
                    RemoteImage.image(str, ContentScales.DEFAULT, imageModifier, composer, 3504);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1049889227);
                    // The link icon waits in the comment at the end of this file (its vector is in no file or library of the build).
                    composer.end(false);
                }
                // This end(true) closes the box. After the 12-unit spacer, the next one closes the
                // centered column, so the text fields below go into the outer scrolling column.
                composer.end(true);
                Spacers.spacer(composer, Size.size(emptyModifier, 12.0f));
                // The metadata label waits in the comment at the end of this file (its string resource is in no file).
                composer.end(true);
                String str3 = uiState.title;
                // Unlike the URL field, the title's supporting content is always built, and only
                // the error flag depends on titleError.
                boolean z2 = uiState.titleError != null;
                Context2 modifierA = ModifierFactory.testTag(Padding.withDefaults(Size.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 15), "external_link_title_field");
                ComposableLambda function3F = ComposableLambdas.composableLambda(1253186024, new LinkLambda(uiState, (byte) 9), composer);
                // The onTitleChanged slot sits at bits 10 to 12, and shifting by 6 moves it to
                // bits 4 to 6, so 2048 becomes 32 under the 0x70 mask.
                TextFields.textField(str3, onTitleChanged, modifierA, false, false, null, TextStyles.forTitle, null, null, null, function3F, z2, null, null, null, true, 0, 0,
                        null, null, composer, $changed2 >> 6 & 0x70 | 0x180000, 12583296, 8245176);
                // The description field never shows an error. Its slot at bits 13 to 15 is shifted
                // by 9, so 16384 becomes 32 under the 0x70 mask.
                TextFields.textField(uiState.description, onDescriptionChanged, ModifierFactory.testTag(Padding.withDefaults(Size.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 15), "external_link_description_field"),
                        false, false, null, TextStyles.forDescription, null, null, null, null, false, null, null, null, false, 0, 2, null,
                        null, composer, $changed2 >> 9 & 0x70 | 0x180000, 805306368, 7864248);
                composer.end(false);
            } else {
                composer.startReplaceGroup(140044289);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block is given the caller's original $changed, not $changed2, and is set
        // only when endRestartGroup returns a scope.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartLambda(uiState, onUrlChanged, onClickNext, onTitleChanged, onDescriptionChanged, $changed, (byte) 5);
        }
    }

    /**
     * Reads the view model's current state and binds four of its methods as callbacks for the
     * form.
     */
    public static final void externalLinkRoute(final PlaylistViewModel viewModel, Composer composer, final int $changed) {
        composer.startRestartGroup(2036873963);
        // Only one slot is used: 4 when viewModel changed and 2 otherwise, merged with the
        // caller's flags.
        int $changed2 = (composer.changed(viewModel) ? 4 : 2) | $changed;
        int unchanged = 0;
        if (composer.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
            // The state flow is collected with null as its initial value, and the current value is
            // cast to PlaylistState.
            PlaylistState uiState = (PlaylistState) FlowStates.collectAsState(viewModel.mutableState, null, composer, 1).getValue();
            int viewModelFlags = $changed2 & 0xe;
            // Callbacks are recreated when the view model changed or nothing was remembered yet.
            int invalid = viewModelFlags != 4 && !composer.changed(viewModel) ? 0 : 1;
            Object I = composer.rememberedValue();
            EmptyMarker objRememberedValue = Empties.EMPTY;
            // Each of the four blocks reads one remembered value and writes back only when it
            // creates a new callback. They run in the same order on every pass, so moving one
            // would pair a stored callback with the wrong action.
            if (invalid != 0 || I == objRememberedValue) {
                // Binds viewModel's onUrlChanged with arity 1, matching the single String argument
                // in its descriptor.
                ActionLambda reference = new ActionLambda(1, viewModel, PlaylistViewModel.class, "onUrlChanged", "onUrlChanged(Ljava/lang/String;)V", 0, (byte) 0);
                composer.updateRememberedValue(reference);
                I = reference;
            }
            ActionInvoker em = (ActionInvoker) I;
            int invalid2 = viewModelFlags != 4 && !composer.changed(viewModel) ? 0 : 1;
            Object objRememberedValue2 = composer.rememberedValue();
            if (invalid2 != 0 || objRememberedValue2 == objRememberedValue) {
                // onClickNext takes no arguments, so this callback is an ActionTask with arity 0,
                // passed on as a ResourceSource.
                ActionTask task = new ActionTask(0, viewModel, PlaylistViewModel.class, "onClickNext", "onClickNext()V", 0, (byte) 7);
                composer.updateRememberedValue(task);
                objRememberedValue2 = task;
            }
            ResourceSource cm = (ResourceSource) (SuspendLambdaBase) objRememberedValue2;
            int invalid3 = viewModelFlags != 4 && !composer.changed(viewModel) ? 0 : 1;
            Object I2 = composer.rememberedValue();
            if (invalid3 != 0 || I2 == objRememberedValue) {
                ActionLambda reference = new ActionLambda(1, viewModel, PlaylistViewModel.class, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0, (byte) 1);
                composer.updateRememberedValue(reference);
                I2 = reference;
            }
            ActionInvoker em2 = (ActionInvoker) I2;
            // Written the other way round, but it gives the same result as the three tests above,
            // since unchanged stays 0.
            int invalid4 = viewModelFlags == 4 || composer.changed(viewModel) ? 1 : unchanged;
            Object I3 = composer.rememberedValue();
            if (invalid4 != 0 || I3 == objRememberedValue) {
                I3 = new ActionLambda(1, viewModel, PlaylistViewModel.class, "onDescriptionChanged", "onDescriptionChanged(Ljava/lang/String;)V", 0,
                        (byte) 2);
                composer.updateRememberedValue(I3);
            }
            // The constant 8 is passed rather than $changed2, so drawExternalLink works out each
            // parameter's change bits itself through composer.changed.
            drawExternalLink(uiState, em, cm, em2, (ActionInvoker) I3, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Like drawExternalLink, the restart block keeps the original $changed along with the
            // view model.
            endRestartGroup.block = new LinkLambda((byte) 8, $changed, viewModel);
        }
    }

    // Each 32-bit half is widened to a float and replaced by that float's raw bits.
    public static final long normalizeFloats(long j) {
        // floatToRawIntBits takes a float, so each int half is first converted to float, which
        // rounds ints above 2^24. For example, j 0x0000000100000002 gives halves 1.0f and 2.0f and
        // the result 0x3F80000040000000.
        long high = Float.floatToRawIntBits((int) (j >> 32));
        // The low bits are masked because the int from floatToRawIntBits is sign-extended when
        // widened. The high half needs no mask, since shifting by 32 drops its upper bits.
        return Float.floatToRawIntBits((int) (j & 0xffffffffL)) & 0xffffffffL | high << 32;
    }
}

/* Waiting, word for word: the two calls of drawExternalLink whose names are in no file yet (README): the link icon
 * (no icon vector library in the build) in the 80 dp box without an image, and the label under it (its string resource).
                    Icons.icon(IconVectors.link(), null, Size.size(emptyModifier, 40.0f), 0L, composer, 432, 8);
                Texts.text(StringResources.stringResource((AccountData) Strings.metadataLabel.getValue(), composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262142);
*/
