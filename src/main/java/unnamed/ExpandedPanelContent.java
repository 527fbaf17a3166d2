/*
 * Renders an expanded panel inside a restartable composer group. It first rejects a height that is
 * not finite, then remembers a derived panel transition and animates that transition's float
 * value. It builds a modifier chain from the state's modifier, a layer callback driven by the
 * animation, and pointer handling, and emits a box node carrying that chain. Inside the box,
 * PanelTheme.layout receives the state's colors, slots, brushes, shapes and insets. Objects that
 * outlive one composition sit in the composer's remembered slots and are rebuilt only when their
 * inputs changed or the slot still holds the EMPTY sentinel.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ExpandedPanelContent {

    public static final ExpandedPanelContent INSTANCE = new ExpandedPanelContent();

    /**
     * Remembered slots are read back in call order, so each rememberedValue and
     * updateRememberedValue pair below must run in the same sequence on every composition.
     */
    public final void renderExpandedPanel(ExpandedPanelState state, ComposerHandle composer, int param) {
        float expandedHeight = state.expandedHeight;
        composer.startRestartGroup(2137486921);
        // State change is folded into param's bits: 4 when the state changed and 2 when it did
        // not. For example, param 0 with a changed state gives changeSet 4.
        int changeSet = param | (composer.changed(state) ? 4 : 2);
        int unchangedFlag = 0;
        // The test (changeSet & 3) != 2 is false only when the state is reported unchanged and bit
        // 0 of param is clear, as with changeSet 2.
        if (composer.shouldExecute(changeSet & 1, (changeSet & 3) != 2)) {
            PanelColors colorSpec = state.colors;

            // Clearing the sign bit leaves a value of 0x7f800000 or more only for infinities and
            // NaN. For example, 120.0f passes, while positive infinity gives exactly 0x7f800000
            // and fails.
            if (Float.isNaN(expandedHeight) || (Float.floatToRawIntBits(expandedHeight) & 0x7fffffff) >= 0x7f800000) {
                Preconditions.fail("The expandedHeight is expected to be specified and finite");
                return;
            }

            // The non-short-circuit | makes both changed calls run every time, so their slot
            // positions stay fixed. The derived transition is rebuilt when the colors change.
            boolean dirty = composer.changed(colorSpec) | composer.changed(null);
            Object target = composer.rememberedValue();
            EmptyMarker sentinel = ComposerConstants.EMPTY;
            if (dirty || target == sentinel) {
                target = DerivedStates.derivedStateOf(new ExpandedPanelDerivation(state, (byte) 4));
                composer.updateRememberedValue(target);
            }

            // The animation target comes from the remembered derived transition's current value,
            // and the animation spec is resolved from the default effects.
            State floatState = ValueAnimations.animateAsState(
                    ((PanelTransition) ((State) target).getValue()).value,
                    SpringHelper.resolve(ModelSpec.DefaultEffects, composer),
                    composer, 0);
            ComposableBlock animationDriver = ComposableLambdas.composableLambda(-1658896622,
                    new PanelContentRenderer(state, (byte) 2),
                    composer);

            composer.startReplaceGroup(690083313);
            composer.end(false);

            PanelModifier baseModifier = state.modifier;
            BaseModifier emptyModifier = BaseModifier.INSTANCE;
            PanelModifier padded = baseModifier.then(emptyModifier);
            // The offset handler captures floatState and is rebuilt only when the composer reports
            // that floatState changed.
            boolean panelOffsetDirty = composer.changed(floatState);
            Object offsetTarget = composer.rememberedValue();
            if (panelOffsetDirty || offsetTarget == sentinel) {
                offsetTarget = new PanelOffsetHandler(floatState, (byte) 0);
                composer.updateRememberedValue(offsetTarget);
            }

            PanelModifier withGraphics = SemanticsModifiers.layer(padded, (SingleArgFunction) offsetTarget);
            // This callback takes no inputs, so it is created once and reused for as long as the
            // slot lives; the stub handler below works the same way.
            Object pointerTarget = composer.rememberedValue();
            if (pointerTarget == sentinel) {
                pointerTarget = new PanelPointerHandler((byte) 1);
                composer.updateRememberedValue(pointerTarget);
            }

            PanelModifier pointerModifier = PointerModifiers.modify(withGraphics, false, (SingleArgFunction) pointerTarget);
            Object handlerTarget = composer.rememberedValue();
            if (handlerTarget == sentinel) {
                handlerTarget = PanelPointerHandlerStub.INSTANCE;
                composer.updateRememberedValue(handlerTarget);
            }

            PointerInputEventHandler inputEventHandler = (PointerInputEventHandler) handlerTarget;
            // The key is UnitValue.INSTANCE, a constant, so the key never changes between
            // compositions.
            PanelModifier inputModifier = (PanelModifier) PointerInputModifiers.pointerInputModifier(pointerModifier, UnitValue.INSTANCE, inputEventHandler);
            BoxMeasurePolicy alignBox = BoxAlignments.measurePolicy(PanelAlignments.DEFAULT, false);
            int compositeHash = CompositeKeys.currentHash(composer);
            LocalScope locals = composer.currentLocalScope();
            PanelModifier composedModifier = ComposedModifiers.materialize(composer, inputModifier);

            NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();

            // A new node is created only while inserting; otherwise the existing node is reused.
            // The setters that follow then apply the measure policy, the local scope, the hash and
            // the modifier.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, alignBox);
            NodeUpdater.set(UiNodeSetters.SET_LOCAL_SCOPE, composer, locals);

            HashSetter setHash = UiNodeSetters.SET_COMPOSITE_HASH;
            // The hash is written only on insertion or when the remembered value differs from the
            // current composite hash.
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), compositeHash)) {
                ExceptionFactory.updateHash(compositeHash, composer, compositeHash, setHash);
            }

            NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, composedModifier);
            // The inner content starts from the empty modifier rather than the outer chain, with
            // only the state's insets applied as padding and then clipped.
            PanelModifier layoutMeasure = BoxLayouts.clip(
                    ExpandedLayoutMeasure.insetsPadding(emptyModifier, state.insets)
            );

            PanelAnimationSpec animationSpec = PanelTheme.defaults;

            // The condition (changeSet & 0xe) == 4 holds when the state was reported changed, for
            // example changeSet 4 or 5, since 5 & 0xe is 4. In that case a fresh PanelBlock
            // replaces the remembered one.
            int stateChanged = (changeSet & 0xe) == 4 ? 1 : unchangedFlag;
            Object blockTarget = composer.rememberedValue();
            if (stateChanged != 0 || blockTarget == sentinel) {
                blockTarget = new PanelBlock();
                composer.updateRememberedValue(blockTarget);
            }

            OffsetSupplier blocks = (OffsetSupplier) blockTarget;
            long backgroundColor = colorSpec.backgroundColor;
            long contentColor = colorSpec.contentColor;
            long contentDim = colorSpec.contentDimColor;
            long outline = colorSpec.outlineColor;
            ComposableBlock drawSlot = state.drawSlot;
            PanelBrush overlayBrush = state.overlayBrush;
            PanelBrush maskBrush = state.maskBrush;
            ShapeCorner cornerShape = state.cornerShape;
            ComposableBlock headerSlot = state.headerSlot;
            // This reuses expandedHeight, which was already checked to be finite above.
            float fabSize = state.expandedHeight;
            PanelShape panelShape = state.panelShape;

            Object supplierTarget = composer.rememberedValue();
            if (supplierTarget == sentinel) {
                supplierTarget = new ConstantSupplier((byte) 9);
                composer.updateRememberedValue(supplierTarget);
            }

            PanelTheme.layout(
                    layoutMeasure, blocks,
                    backgroundColor, contentColor, outline, contentDim,
                    drawSlot, overlayBrush, maskBrush, (ResourceSource) supplierTarget,
                    cornerShape, headerSlot, animationDriver,
                    fabSize, panelShape,
                    composer, 0
            );

            composer.end(true);
        } else {
            // When the body is skipped, the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }

        // A non-null scope gets a block holding this object, the state and the original param
        // rather than changeSet, so a rerun starts again from the caller's bits.
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new PanelScopeBlock(this, state, param, (byte) 27);
        }
    }

}
