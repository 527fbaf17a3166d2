/*
 * Reads and writes a WebDetails with two elements, url at index 0 and sourceCode at index 1,
 * described by a descriptor built once at class load. e() lists g8a.b of uu7.a for each element.
 * Decoding collects the fields and a bit mask of the elements seen, then passes all three to the
 * WebDetails constructor. Encoding writes each element that holds a value or that the encoder
 * requests.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class WebDetailsSerializer implements fo2 {
   public static final WebDetailsSerializer INSTANCE = new WebDetailsSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final SerialDescriptor a() {
      return descriptor;
   }

   @Override
   public final KSerializer[] e() {
      uu7 urlSerializer = uu7.a;
      return new KSerializer[]{g8a.b(urlSerializer), g8a.b(urlSerializer)};
   }

   @Override
   public final Object f(tm1 decoder) {
      SerialDescriptor desc = descriptor;
      r41 composite = decoder.e(desc);
      NamedText url;
      NamedText sourceCode;
      int seenMask;
      // When U() reports true, both elements are read in order without the loop, and the mask is
      // set to 3, meaning both were seen.
      if (composite.U()) {
         uu7 urlSerializer = uu7.a;
         url = (NamedText)composite.N(desc, 0, urlSerializer, null);
         sourceCode = (NamedText)composite.N(desc, 1, urlSerializer, null);
         seenMask = 3;
      } else {
         boolean reading = true;
         seenMask = 0;
         sourceCode = null;
         url = null;

         while (reading) {
            // The loop ends when t returns -1. Each element read sets its bit, so input with only
            // sourceCode gives mask 2 and a null url. The earlier value is passed to N in case an
            // element repeats.
            int index = composite.t(desc);
            if (index != -1) {
               if (index != 0) {
                  if (index == 1) {
                     sourceCode = (NamedText)composite.N(desc, 1, uu7.a, sourceCode);
                     seenMask |= 2;
                     continue;
                  }

                  // Any index other than 0, 1 or -1 goes to ValidationUtils.d. The null return is
                  // reached only if that call returns.
                  ValidationUtils.d(index);
                  return null;
               }

               url = (NamedText)composite.N(desc, 0, uu7.a, url);
               seenMask |= 1;
               continue;
            }

            reading = false;
         }
      }

      // Both decode paths end the composite here before the object is built.
      composite.d(desc);
      return new WebDetails(seenMask, url, sourceCode);
   }

   @Override
   public final void g(y22 encoder, Object value) {
      WebDetails details = (WebDetails)value;
      details.getClass();
      NamedText sourceCode = details.sourceCode;
      NamedText url = details.url;
      SerialDescriptor desc = descriptor;
      s41 composite = encoder.e(desc);
      // An element is written when it holds a value or the encoder asks for it anyway.
      if (composite.b(desc, 0) || url != null) {
         composite.Y(desc, 0, uu7.a, url);
      }

      if (composite.b(desc, 1) || sourceCode != null) {
         composite.Y(desc, 1, uu7.a, sourceCode);
      }

      composite.d(desc);
   }

   static {
      ke5 generated = new ke5("world.respect.datalayer.compatibleapps.model.RespectAppManifest.WebDetails", INSTANCE, 2);
      // Names are registered in index order, url and then sourceCode, matching the indexes 0 and 1
      // used in f and g.
      generated.n("url", true);
      generated.n("sourceCode", true);
      descriptor = generated;
   }
}
