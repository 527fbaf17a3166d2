/*
 * On detach, runs create() on contentSource, which must be assigned before onDetach because it is
 * used without a null check.
 */
package unnamed;

public final class BroadcastReceiverRegistrar extends XapiRequestRouter {
   public ResourceSource contentSource;

   @Override
   public final void onDetach() {
      this.contentSource.create();
   }

   public BroadcastReceiverRegistrar(DebugLayoutFlags displayImageRequest) {
      super(displayImageRequest);
   }
}
