package unnamed;

import java.util.Collection;

public abstract class LabelComposables {
   /**
    * Throws if the source is null; it must be a NameList.
    */
   public static final String[] toStringArray(NameSource source) {
      source.getClass();
      Collection names = (Collection)((NameList)source).names;
      return (String[])names.toArray(new String[0]);
   }
}

/* Waiting, word for word: renderLabel (the clickable "<label title>: <info label>" text) reads the string resource
   `StringKeys.labelTitle` and the local `InfoLookup`, and annotate parses with `ResourceRefs.parse`: none of them is
   in any file (README, schoolui). SuspendApplier's other kind calls renderLabel.
   public static final void renderLabel(Context2 modifier, ResourceSource onClick, ComposerHandle composer, int changed) {
      composer.startGroup(1159236706);
      // Marks the modifier's change state in its slot bits and forces the next slot to 0x30.
      int flags = changed | (composer.changed(modifier) ? 4 : 2) | 0x30;
      ResourceSource clickHandler;
      // Runs the body unless nothing changed and skipping is allowed; when skipping, the caller's
      // onClick is kept for the restart.
      if(composer.shouldRun(flags & 1, (flags & 0x13) != 18)) {
         Object cached = composer.rememberedValue();
         // The default click action is created once and remembered across recompositions.
         if(cached == Slots.EMPTY) {
            cached = new DefaultAction((byte)27);
            composer.remember(cached);
         }

         clickHandler = (ResourceSource)cached;
         InfoEntry info = InfoLookup.current(composer);
         // With no info, an empty group is emitted so that group structure stays stable.
         if(info == null) {
            composer.startReplaceGroup(-1011131046);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1011131045);
            String text = StringUtils.joinPair(Strings.resolve((AccountData)StringKeys.labelTitle.getValue(), composer, 0), ": ", info.label);
            Context2 labelModifier = SizeModifiers.fill(PaddingModifiers.pad(ClickModifiers.clickable(modifier, clickHandler, composer, flags & 0x7e), 16.0F), 1.0F);
            TextStyleSpec style = ((TypographySet)composer.read(TypographyLocals.LOCAL)).bodyStyle;
            TextRenderer.text(text, labelModifier, 0L, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130044);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
         clickHandler = onClick;
      }

      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         // Registers the recompose lambda with the same inputs.
         scope.block = new LabelRestart(modifier, clickHandler, changed, (byte)1);
      }

   }

   public static final NameList annotate(String text) {
      return new NameList(ResourceRefs.parse(text));
   }
*/
