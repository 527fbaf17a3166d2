package unnamed;

import android.opengl.Matrix;

public abstract class ScreenHelpers {

    /**
     * Rotates about the centre of the unit square and mutates matrix in place. Each call
     * post-multiplies, so points are shifted by -0.5 first: at 90 degrees (0,0) ends at (1,0) and
     * (0.5,0.5) stays put.
     */
    public static void rotateAroundCenter(float[] matrix, float degrees) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * Mirrors y about 0.5 in place, so (x, y) becomes (x, 1 - y) and y = 0 maps to 1.
     */
    public static void flipVertically(float[] matrix) {
        Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f);
    }
}

/* Waiting, word for word: the waiting-for-approval screen's composables (the screen shows the route through
   InviteScreens.kt's WaitingForApprovalScreen): its button's click (CallbackLambda 5) and label
   (ComposableContent.buttonLabel) are in no file, nor are FlowStates, SpacerComposable, ComposerSentinels,
   NodeSetters.attachNode, the restart lambdas and StringResourcesCatalog/StringResourcesIndex.
    (doc)
     * Shows the card for the current UI state's class name. The state flow is re-read on every
     * recomposition.
     (end doc)
    public static final void ShowTitleScreen(WaitingForApprovalViewModel viewModel, Composer composer, int i) {
        composer.startRestartGroup(-641742996);
        // Bit 4 marks viewModel as changed and bit 2 as unchanged. The caller's flags in i are
        // merged in.
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | i;
        // The body is skipped only when the low two bits equal 2, meaning nothing changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ObservedState uiState = FlowStates.collectAsState(viewModel.uiState, null, composer, 1);
            WaitingForApprovalUiState waitingForApprovalUiState = (WaitingForApprovalUiState) uiState.getValue();
            ShowTitledCard(waitingForApprovalUiState.className, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart, the same viewModel and flags are replayed.
            scope.updateBlock = new TitleScreenRestart((byte) 10, i, viewModel);
        }
    }

    public static final void ShowTitledCard(String title, Composer composer, int i) {
        composer.startRestartGroup(-117950682);
        // title takes slot bits 4/2 and the constant false argument takes 32/16.
        int dirty = i | (composer.changed(title) ? 4 : 2) | (composer.changedBoolean(false) ? 32 : 16);
        // Mask 19 keeps bits 1, 2 and 16. An all-unchanged call gives 2 | 16 = 18, which skips the
        // body.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            Modifier paddedModifier = PaddingModifiers.padding(fillWidth, 0.0f, 8.0f);
            HorizontalAlignment centerAlignment = Alignments.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, centerAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materialize(composer, paddedModifier);
            NodeFactory constructor = NodeSetters.constructor;
            // The node must be created or reused before its measure policy, locals, key hash and
            // modifier are set below.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            Updater.set(NodeSetters.setCompositionLocals, composer, localMap);
            Updater.set(NodeSetters.setCompositeKeyHash, composer, hashCode);
            Updater.reconcile(composer, NodeSetters.attachNode);
            Updater.set(NodeSetters.setModifier, composer, materializedModifier);
            TextComposables.text(StringResourceReader.stringResource((AccountData) StringResourcesCatalog.titleString.getValue(), composer, 0),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            SpacerComposable.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0f));
            TextComposables.text(StringResourceReader.formattedStringResource((AccountData) StringResourcesIndex.classNameMessage.getValue(), new Object[]{title}, composer),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            SpacerComposable.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0f));
            composer.startReplaceGroup(-107450685);
            // The click callback is created once and remembered across recompositions.
            Object onClick = composer.rememberedValue();
            if (onClick == ComposerSentinels.EMPTY) {
                onClick = new CallbackLambda((byte) 5);
                composer.updateRememberedValue(onClick);
            }
            ButtonComposables.button((ResourceSource) onClick, null, false, null, null, ComposableContent.buttonLabel, composer, 1572870, 62);
            // Closes the replace group opened for the remembered callback, then the node group.
            // Swapping the two leaves the groups unbalanced.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TitledCardRestart(title, i);
        }
    }
*/
