/*
 * Copies eleven fields from a SinkHolder and casts each one to its declared type. A field holding
 * another type fails the cast, while null passes every cast.
 */
package unnamed;

public final class ResourceDescriptor {
   public final String id;
   public final String name;
   public final String spdxId;
   public final String version;
   public final SourceKind source;
   public final String url;
   public final Boolean approved;
   public final Boolean deprecated;
   public final Boolean hidden;
   public final Integer rank;
   public final Integer priority;

   public ResourceDescriptor(SinkHolder metadata) {
      this.id = (String)metadata.id;
      this.name = (String)metadata.name;
      this.spdxId = (String)metadata.spdxId;
      this.version = (String)metadata.version;
      this.source = (SourceKind)metadata.source;
      this.url = (String)metadata.url;
      // The flags and numbers stay boxed, so each can be null as well as a plain value.
      this.approved = (Boolean)metadata.approved;
      this.deprecated = (Boolean)metadata.deprecated;
      this.hidden = (Boolean)metadata.hidden;
      this.rank = (Integer)metadata.rank;
      this.priority = (Integer)metadata.priority;
   }
}
