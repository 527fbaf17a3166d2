package unnamed;

/**
 * Second piece of ResourceAndSerializerFactory: the kinds whose types are in no file yet (LongHolder,
 * DefaultEntry, WrappingSerializer/InnerSerializer, PlainSerializer, ModeFactory, EntryFactory,
 * EntryListFactory, and ValueFactory's byte constructor). Move each case into the switch of
 * src/main/java/unnamed/ResourceAndSerializerFactory.java once its types exist. Not in the build.
 */
final class ResourceAndSerializerFactoryPiece2 {
   Object create(byte kind) {
      Object result;
      switch (kind) {
         case 18:
            result = new LongHolder(0L);
            break;
         case 19:
            result = new LongHolder(0L);
            break;
         case 20:
            result = DefaultEntry.INSTANCE;
            break;
         case 22:
            result = new WrappingSerializer(InnerSerializer.INSTANCE, (byte)0);
            break;
         case 23:
            result = new PlainSerializer();
            break;
         case 24:
            result = new ModeFactory((byte)0);
            break;
         case 25:
            result = new EntryFactory((byte)0);
            break;
         case 26:
            result = new EntryListFactory((byte)0);
            break;
         case 27:
            result = new ValueFactory((byte)0);
            break;
      }
      return result;
   }
}
