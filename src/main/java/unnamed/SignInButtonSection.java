/*
 * Composable body of a sign-in button, called with a Composer and change bits. When it runs, it
 * builds the modifier chain: optional click handling with top padding, a semantics label when
 * enabled, and a minimum size of 280 by 56. It then picks a solid brush from the shape's active or
 * inactive colour, wraps the inner content in a composable lambda, and hands everything to
 * ButtonDefaults.render. Otherwise it skips to the end of its group.
 */
package unnamed;

import kotlin.Unit;

public final class SignInButtonSection implements FunctionTwoHandler {
   public final Modifier modifier;
   public final FunctionTwoHandler onClick;
   public final boolean enabled;
   public final ShapeValue shape;
   public final TextFieldValue colors;
   public final ActionInvoker content;
   public final boolean loading;
   public final PaddingValues contentPadding;
   public final InteractionSource interactionSource;
   public final ElevationValue elevation;
   public final boolean fullWidth;
   public final int maxLines;
   public final boolean visible;
   public final TextStyleSpec textStyle;
   public final BorderSpec border;
   public final FunctionTwoHandler icon;
   public final FunctionTwoHandler leadingIcon;
   public final BorderStroke trailingIcon;

   public SignInButtonSection(Modifier modifier, FunctionTwoHandler onClick, boolean enabled, ShapeValue shape, TextFieldValue colors, ActionInvoker content, boolean loading, PaddingValues contentPadding, InteractionSource interactionSource, ElevationValue elevation, boolean fullWidth, int maxLines, int visible, TextStyleSpec textStyle, BorderSpec border, FunctionTwoHandler icon, FunctionTwoHandler leadingIcon, BorderStroke trailingIcon) {
      this.modifier = modifier;
      this.onClick = onClick;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.content = content;
      this.loading = loading;
      this.contentPadding = contentPadding;
      this.interactionSource = interactionSource;
      this.elevation = elevation;
      this.fullWidth = fullWidth;
      this.maxLines = maxLines;
      // visible arrives as an int, and any non-zero value counts as true; it is turned back into 1
      // or 0 when passed to render.
      this.visible = visible != 0;
      this.textStyle = textStyle;
      this.border = border;
      this.icon = icon;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
   }

   @Override
   public Object invoke(Object value, Object changedValue) {
      Composer composer = (Composer)value;
      int changed = (Integer)changedValue;
      // The body runs only if shouldExecute returns true for the low bit of changed and for
      // whether the two low bits differ from 2.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         Modifier base = Modifiers.EMPTY;
         FunctionTwoHandler onClick = this.onClick;
         if (onClick != null) {
            // The two branches open groups with different keys, so each shape of the tree keeps
            // its own remembered slots.
            composer.startReplaceGroup(-1901539802);
            Object handler = composer.rememberedValue();
            // The click handler is created on the first composition and stored, and later
            // compositions reuse the same instance.
            if (handler == ComposerConstants.EMPTY) {
               handler = new ClickableHandler((byte)2);
               composer.updateRememberedValue(handler);
            }

            // Only the second padding value is set, from Density.topPadding; the other three are
            // 0.
            base = ItemPadding.padding(ClickableModifier.apply(base, true, (ActionInvoker)handler), 0.0F, Density.topPadding(composer), 0.0F, 0.0F, 13);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1901156115);
            composer.endGroup(false);
         }

         Modifier combined = this.modifier.then(base);
         String label = StringResources.get(2131886163, composer);
         boolean enabled = this.enabled;
         // Example: a disabled button gets no semantics label modifier but still has the 280 by 56
         // minimum size.
         Modifier sized = SizeModifiers.defaultMinSize(enabled ? ClickableModifier.apply(combined, false, new SemanticsLabel(label, (byte)2)) : combined, 280.0F, 56.0F);
         ShapeValue shape = this.shape;
         long color;
         // The brush colour follows enabled: the shape's activeColor when enabled, otherwise its
         // inactiveColor.
         if (enabled) {
            color = shape.activeColor;
         } else {
            color = shape.inactiveColor;
         }

         SolidColorBrush colorValue = new SolidColorBrush(color);
         TextFieldValue colors = this.colors;
         boolean loading = this.loading;
         boolean fullWidth = this.fullWidth;
         TextStyleSpec textStyle = this.textStyle;
         BorderSpec border = this.border;
         FunctionTwoHandler icon = this.icon;
         FunctionTwoHandler leadingIcon = this.leadingIcon;
         BorderStroke trailingIcon = this.trailingIcon;
         // The inner content lambda captures enabled, onClick, shape and the styling values, so
         // the button body draws with the same state as the outer button.
         ComposableLambda body = ComposableLambdas.composableLambda(674541106, new SignInContent(colors, loading, fullWidth, textStyle, border, enabled, onClick, icon, leadingIcon, shape, trailingIcon), composer);
         ButtonDefaults.render(colors, this.content, sized, loading, this.contentPadding, this.interactionSource, this.elevation, fullWidth, this.maxLines, this.visible ? 1 : 0, textStyle, null, border, colorValue, body, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
