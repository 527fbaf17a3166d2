/*
 * Serializable token with an expiry time and a version. Its decoding constructor requires all
 * three mask bits (seen & 7 == 7) and reports the missing fields otherwise.
 */
package unnamed;

@KotlinSerializable
public final class TimedToken {
   public static final TimedTokenCompanion Companion = new TimedTokenCompanion();
   public final String token;
   public final long expiresAt;
   public final int version;

   public TimedToken(int seen, int version, long expiresAt, String token) {
      if (7 != (seen & 7)) {
         SerializationUtils.throwMissingFields(seen, 7, TimedTokenSerializer.INSTANCE.generatedSerializer());
         throw null;
      } else {
         this.token = token;
         this.expiresAt = expiresAt;
         this.version = version;
      }
   }
}
