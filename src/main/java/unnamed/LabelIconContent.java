/*
 * Composable lambda that emits one layout node for a label icon. The node uses a centered box
 * measure policy and a size modifier built from Paddings.START, iconSize and 56, and it wraps the
 * supplied content. The Object overload unboxes the composer and change flags, then delegates to
 * the typed overload.
 */
package unnamed;

import kotlin.Unit;

public final class LabelIconContent implements CoroutineFunction {
    public final float $iconSize;
    public final ContentFunction $content;

    public LabelIconContent(float f, ContentFunction p) {
        this.$iconSize = f;
        this.$content = p;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Bit 0 of $changed and whether its low two bits differ from 2 decide whether the body
        // runs. Otherwise the composer skips to the end of the group.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Context2 $this$LabelIconPadding_u24lambda_u240$iv$iv = SizeModifiers.size(Paddings.START, this.$iconSize, 56.0f);
            MeasurePolicy maybeCache$iv$iv$iv$iv = BoxLayouts.box(Alignments.CENTER, false);
            int compoundKeyHash$iv$iv$iv$iv = Keys.currentKey($composer);
            CompositionLocalMap localMap$iv$iv$iv = $composer.currentScope();
            Context2 materializeModifier$iv$iv$iv = Modifiers.apply($composer, $this$LabelIconPadding_u24lambda_u240$iv$iv);
            NodeFactory constructor = ComposeConstants.CONSTRUCTOR;
            $composer.startRoot();
            // A node is created only while the composer is inserting. Otherwise the existing node
            // is reused, and the setters below update it in place.
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(ComposeConstants.SET_MEASURE_POLICY, $composer, maybeCache$iv$iv$iv$iv);
            Updater.set(ComposeConstants.SET_LOCAL_MAP, $composer, localMap$iv$iv$iv);
            KeyHashSetter setCompositeKeyHash$ui_release = ComposeConstants.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insert or when the remembered key differs, which
            // avoids a redundant write on recomposition.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedKey(), compoundKeyHash$iv$iv$iv$iv)) {
                RuntimeUtils.setCompositeKeyHash(compoundKeyHash$iv$iv$iv$iv, $composer, compoundKeyHash$iv$iv$iv$iv, setCompositeKeyHash$ui_release);
            }
            Updater.set(ComposeConstants.SET_MODIFIER, $composer, materializeModifier$iv$iv$iv);
            // Emits the content inside the node that was just started.
            LayoutHelpers.emitContent(0, this.$content, $composer, true);
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
