package unnamed;

public final class ScopeHolder {
   final public ScopeContext context;

   final public ScopeListener listener;

   public ScopeHolder(ScopeContext context) {
      // context is assigned before the listener is built, so it is already set when this holder is
      // passed along.
      this.context = context;
      this.listener = new ScopeListener(this, (byte) 13);
   }
}
