/*
 * Holds the arguments for one call of ContentSlots.render and replays them each time it is invoked
 * with a composer and a changed value. The changed value only has to be a non-null Integer,
 * because the flags passed on are derived from the stored byte.
 */
package unnamed;

public final class ContentSlotLambda implements CoroutineFunction {
   public final SettingsStateData kind;
   public final ResourceSource slotOne;
   public final ResourceSource slotTwo;
   public final ResourceSource slotThree;
   public final ResourceSource slotFour;
   public final ResourceSource slotFive;
   public final ResourceSource slotSix;
   public final ResourceSource slotSeven;
   public final byte flags;

   public ContentSlotLambda(SettingsStateData kind, ResourceSource slotOne, ResourceSource slotTwo, ResourceSource slotThree, ResourceSource slotFour, ResourceSource slotFive, ResourceSource slotSix, ResourceSource slotSeven, int flags1) {
      this.kind = kind;
      this.slotOne = slotOne;
      this.slotTwo = slotTwo;
      this.slotThree = slotThree;
      this.slotFour = slotFour;
      this.slotFive = slotFive;
      this.slotSix = slotSix;
      this.slotSeven = slotSeven;
      // Narrowing to a byte keeps only the low 8 bits of flags1.
      this.flags = (byte)flags1;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).getClass();
      // Bit 0 is forced on before ChangedFlags.update. For example, stored flags 6 become 7 before
      // the update.
      int flags1 = ChangedFlags.update(this.flags | 1);
      ContentSlots.render(this.kind, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, this.slotSix, this.slotSeven, (ComposerHandle)composer, flags1);
      return UnitResult.INSTANCE;
   }
}
