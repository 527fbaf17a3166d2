/*
 * Serializes key-value pairs through the KeyValueSerializer base, with the variant byte choosing
 * the shape. Variant 1 builds a class descriptor named kotlin.Pair and reads and rebuilds
 * ValuePair objects. Variant 0 builds a MAP-kind descriptor named kotlin.collections.Map.Entry and
 * works on Map.Entry objects. getKey, getValue and toResult switch on the same variant to take
 * apart and rebuild each kind.
 */
package unnamed;

import java.util.Map;

public final class PairEntrySerializer extends KeyValueSerializer {
   public final byte variant;
   public final BuiltSerialDescriptor descriptor;

   public PairEntrySerializer(KSerializer keySerializer, KSerializer valueSerializer, byte variant) {
      super(keySerializer, valueSerializer);
      this.variant = variant;
      switch(variant) {
      case 1:
         this.descriptor = SerialDescriptors.buildClassDescriptor("kotlin.Pair", new AnnotatedText[0], new MapEntryDescriptorBuilder(keySerializer, valueSerializer, (byte)1));
         break;
      default:
         this.descriptor = SerialDescriptors.buildDescriptor("kotlin.collections.Map.Entry", SerialKinds.MAP, new AnnotatedText[0], new MapEntryDescriptorBuilder(keySerializer, valueSerializer, (byte)0));
      }

   }

   @Override
   public final AnnotatedText getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final Object getKey(Object value) {
      switch(this.variant) {
      case 0:
         return ((Map.Entry)value).getKey();
      default:
         return ((ValuePair)value).first;
      }
   }

   @Override
   public final Object getValue(Object value) {
      switch(this.variant) {
      case 0:
         return ((Map.Entry)value).getValue();
      default:
         return ((ValuePair)value).second;
      }
   }

   @Override
   public final Object toResult(Object key, Object value) {
      switch(this.variant) {
      case 0:
         // Entries are rebuilt as new SimpleMapEntry objects from the decoded key and value.
         return new SimpleMapEntry(key, value);
      default:
         return new ValuePair(key, value);
      }
   }
}
