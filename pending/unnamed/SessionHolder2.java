package unnamed;

/**
 * Pairs a session source with a freshly made buffer.
 */
public final class SessionHolder2 {
   public final SessionSource source;
   public final SessionBuffer buffer;

   public SessionHolder2(SessionSource source) {
      this.source = source;
      this.buffer = new SessionBuffer((byte)20);
   }
}
