/*
 * create() returns one of many unrelated values, chosen by the kind byte fixed at construction.
 * The values are string-resource handles, a FloatHolder, a set of bit indices read from a system
 * property, a serial descriptor, UTC offset formats, null, or an empty content singleton. Kinds 18
 * to 20 and 22 to 27 throw IllegalStateException instead of returning.
 */
package unnamed;

import java.util.BitSet;
import java.util.List;
import kotlinx.datetime.UtcOffset;

public final class ResourceAndSerializerFactory implements ResourceSource {
   /**
    * Any value without its own case, including a negative byte, takes the default branch and
    * returns the basic offset format.
    */
   public final byte kind;

   public ResourceAndSerializerFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object create() {
      byte kind = this.kind;
      Object result;
      switch (kind) {
         case 0:
            // Kinds 0 to 10 each return a new string handle: a key plus a set holding one location
            // in the unqualified strings file.
            result = new AccountData("string:yearly", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29870, 22)));
            break;
         case 1:
            result = new AccountData("string:years", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29893, 21)));
            break;
         case 2:
            result = new AccountData("string:yesterday", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29936, 29)));
            break;
         case 3:
            result = new AccountData("string:your_dob_label", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29966, 46)));
            break;
         case 4:
            result = new AccountData("string:your_feedback", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 30013, 41)));
            break;
         case 5:
            result = new AccountData("string:signup_with_passkey", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26129, 55)));
            break;
         case 6:
            result = new AccountData("string:student_completed", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26534, 49)));
            break;
         case 7:
            result = new AccountData("string:your_gender_label", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 30055, 41)));
            break;
         case 8:
            result = new AccountData("string:your_name_label", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 30097, 35)));
            break;
         case 9:
            result = new AccountData("string:your_note", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 30133, 69)));
            break;
         case 10:
            result = new AccountData("string:your_profile_title", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 30203, 42)));
            break;
         case 11:
            result = "";
            break;
         case 12:
            result = "";
            break;
         case 13:
            // A FloatHolder holding 0.
            FloatHolder zero = new FloatHolder();
            zero.value = 0.0F;
            result = zero;
            break;
         case 14:
            String aliasList = "";

            // Reads the comma-separated backported-fix aliases from the system properties, if readable.
            try {
               // Reflection is needed because android.os.SystemProperties is not part of the
               // public SDK. Any failure is caught and leaves aliasList at its initial value, for
               // example when the class or method cannot be reached.
               Class systemProperties = Class.forName("android.os.SystemProperties");
               String feed = (String)systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "");
               // A null result throws here and is caught by the same handler.
               feed.getClass();
               aliasList = feed;
            } catch (Exception ignored) {
            }

            List values = CollectionsKt2.newCollector();

            // Stops at the first entry that is not a number.
            for (String part : (List<String>)StringChecks.split(aliasList, new char[]{','}, 6)) {
               try {
                  // Each entry is one signed 64-bit word. For example, "5,1" yields the words 5
                  // and 1.
                  values.add(Long.valueOf(Long.parseLong(part)));
                  continue;
               } catch (NumberFormatException ignored) {
               }
               break;
            }

            // Each word supplies 64 bits, least significant bit first. The words 5 and 1 set bits
            // 0, 2 and 64.
            BitSet bits = BitSet.valueOf(ListUtils2.toLongArray(CollectionsKt2.finish(values)));
            int size = bits.size();
            // size() is the bit capacity (64 per word, after trailing zero words are trimmed), not
            // the number of set bits. It is 0 when no word parsed or every parsed word is 0, and
            // then ResourceSet.EMPTY is returned.
            if (size != 0) {
               IndexList indices = new IndexList(size);
               int index = 0;

               // Bit 0 is tested directly. After that, nextSetBit jumps to each following set bit
               // and returns -1 after the last one, which ends the loop. The MAX_VALUE check stops
               // index + 1 from overflowing.
               while(index >= 0) {
                  if (bits.get(index)) {
                     indices.add(index);
                  }

                  if (index == Integer.MAX_VALUE) {
                     break;
                  }

                  index = index + 1 ;
                  index = bits.nextSetBit(index);
               }

               // For the words 5 and 1 this is the set {0, 2, 64}.
               result = ResourceRefs.toSet(indices);
               break;
            }

            result = ResourceSet.EMPTY;
            break;
         case 15:
            // Kinds 15 and 16 both yield null, so callers using them must accept a null result.
            result = null;
            break;
         case 16:
            result = null;
            break;
         case 17:
            result = EmptyContent.INSTANCE;
            break;
         case 18:
         case 19:
         case 20:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
            throw new IllegalStateException("ResourceAndSerializerFactory kind " + kind
                  + " is not in the build (the comment at the end of ResourceAndSerializerFactory.java)");
         case 21:
            // Builds a descriptor named kotlinx.datetime.TimeBased with a single long element,
            // nanoseconds. The element count given to ClassDescriptor is read from the builder,
            // which makes it 1, and the descriptor array passed alongside is empty.
            AnnotatedText[] descriptors = new AnnotatedText[0];
            ClassDescriptor timeBased = null;
            if (StringChecks.isBlank("kotlinx.datetime.TimeBased")) {
               ArgumentChecks.fail("Blank serial names are prohibited");
            } else {
               ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlinx.datetime.TimeBased");
               LongSerializer longSerialization = LongSerialization.INSTANCE;
               builder.element("nanoseconds", LongSerialization.DESCRIPTOR, false);
               timeBased = new ClassDescriptor("kotlinx.datetime.TimeBased", DescriptorKind.CLASS, builder.elementNames.size(), ListUtils.asList(descriptors), builder);
            }
            result = timeBased;
            break;
         case 28:
            // Kinds 28 and the default share the field setup and differ only in their two format
            // steps.
            // The ISO offset format ("Z" or +HH:MM[:SS], "z" read too): the real kotlinx-datetime one.
            result = UtcOffset.Formats.INSTANCE.getISO();
            break;
         default:
            // Its basic form (+HH[MM[SS]]).
            result = UtcOffset.Formats.INSTANCE.getISO_BASIC();
      }

      return result;
   }

   /**
    * owner is not stored, so this constructor behaves exactly like the one-argument form.
    */
   public ResourceAndSerializerFactory(Object owner, byte kind) {
      this.kind = kind;
   }
}

/* Waiting, word for word: the kinds of ResourceAndSerializerFactory whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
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
*/
