/*
 * Renders a TitledOption's title as composable content, with the variant byte choosing the widget:
 * variant 0 draws it with TextViews.text, while 1 and every other value draw it with
 * LabelViews.label. Each branch casts its two arguments to the composer and the changed-bits int.
 * It then asks the composer whether to render, skips the group otherwise, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeContentLambda implements CoroutineFunction {
   public final byte variant;
   public final TitledOption model;

   public ComposeContentLambda(TitledOption model, byte variant) {
      this.variant = variant;
      this.model = model;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      TitledOption model = this.model;
      switch(this.variant) {
      case 0: {
         UiComposer composer = (UiComposer)composerArg;
         int changed = (Integer)changedArg;
         // The second argument is false only when the low two bits of changed are exactly 2:
         // changed 2 gives false, while changed 0 or 3 gives true.
         if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            TextViews.text(ResourceStrings.stringResource(model.title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipGroup();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         UiComposer composer = (UiComposer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            LabelViews.label(ResourceStrings.stringResource(model.title), null, 0.0F, composer, 0, 6);
         } else {
            composer.skipGroup();
         }

         return Unit.INSTANCE;
      }
      default: {
         UiComposer composer = (UiComposer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            LabelViews.label(ResourceStrings.stringResource(model.title), null, 0.0F, composer, 0, 6);
         } else {
            composer.skipGroup();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
