/*
 * Produces an object on demand from the stored ResourceBuilder, with the type byte choosing which
 * kind.
 */
package unnamed;

public final class DeferredFactory implements ResourceSource {
   public final byte type;
   public final ResourceBuilder source;

   public DeferredFactory(ResourceBuilder source, byte type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public Object create(){
      byte type = this.type;
      ResourceBuilder data = this.source;

      // Type 0 writes the builder's output into a new ResourceSink and returns it; any other value
      // returns a LazyResource wrapping a ResourceLoader with tag 11.
      switch (type) {
         case 0:
            ResourceSink stream = new ResourceSink();
            data.getOutput().write(stream);
            return stream;
         default:
            return new LazyResource(new ResourceLoader(data, (byte) 11));
      }
   }
}
