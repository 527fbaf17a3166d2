package unnamed;

@KotlinSerializable
public final class LicenseLabelEntry {
   public static final LicenseLabelEntryCompanion Companion = new LicenseLabelEntryCompanion();
   public final String id;
   public final String name;
   public final String spdxId;
   public final String version;
   public final boolean approved;
   public final String licenseStewardUrl;
   public final LicenseLink links;

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LicenseLabelEntry)) {
         return false;
      } else {
         LicenseLabelEntry entry = (LicenseLabelEntry)other;
         if (!Intrinsics.areEqual(this.id, entry.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entry.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.spdxId, entry.spdxId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.version, entry.version)) {
            return false;
         } else if (this.approved != entry.approved) {
            return false;
         } else if (!Intrinsics.areEqual(this.licenseStewardUrl, entry.licenseStewardUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.links, entry.links);
         }
      }
   }

   public int hashCode() {
      // id's hashCode is called directly, so id must be non-null. Further down, licenseStewardUrl
      // and links each count as 0 when they are null.
      int hash = HashCombiner.combineBoolean(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, this.name, 31), this.spdxId, 31), this.version, 31), 31, this.approved);
      String licenseStewardUrl = this.licenseStewardUrl;
      int result = (hash + (licenseStewardUrl == null ? 0 : licenseStewardUrl.hashCode())) * 31;
      LicenseLink links = this.links;
      return result + (links != null ? links.hashCode() : 0);
   }

   public String toString() {
      StringBuilder builder = ExceptionFactory.newBuilder("LicenseLabelEntry(id=", this.id, ", name=", this.name, ", spdxId=");
      HashCombiner.appendAll(builder, this.spdxId, ", version=", this.version, ", approved=");
      builder.append(this.approved);
      builder.append(", licenseStewardUrl=");
      builder.append(this.licenseStewardUrl);
      builder.append(", links=");
      builder.append(this.links);
      builder.append(")");
      return builder.toString();
   }

   public LicenseLabelEntry(int seen, String id, String name, String spdxId, String version, boolean approved, String licenseStewardUrl, LicenseLink links) {
      // seen & 7 keeps bits 0 to 2, and all three must be set. Example: seen 11 (binary 1011)
      // gives 3, so the missing fields are reported. seen 15 gives 7, which passes and also takes
      // version.
      if (7 != (seen & 7)) {
         SerializationUtils.throwMissingFields(seen, 7, LicenseLabelEntrySerializer.INSTANCE.generatedSerializer());
         throw null;
      } else {
         this.id = id;
         this.name = name;
         this.spdxId = spdxId;
         // Bit 8 marks version as present; when it is clear, version becomes the empty string.
         if ((seen & 8) == 0) {
            this.version = "";
         } else {
            this.version = version;
         }

         // Bit 16 marks approved as present; when it is clear, approved defaults to false.
         if ((seen & 16) == 0) {
            this.approved = false;
         } else {
            this.approved = approved;
         }

         // Bits 32 and 64 cover licenseStewardUrl and links; each is null when its bit is clear.
         if ((seen & 32) == 0) {
            this.licenseStewardUrl = null;
         } else {
            this.licenseStewardUrl = licenseStewardUrl;
         }

         if ((seen & 64) == 0) {
            this.links = null;
            return;
         }

         this.links = links;
      }
   }
}
