/*
 * Pairs a download job item with a status code stored as a byte; equality, hashing and text are
 * all built from these two fields.
 */
package unnamed;

public final class DownloadStatusUpdate {
   public final DownloadJobItem jobItem;
   public final byte status;

   public DownloadStatusUpdate(DownloadJobItem jobItem, int status) {
      this.jobItem = jobItem;
      // The cast keeps only the low 8 bits of the int, so 300 is stored as 44.
      this.status = (byte)status;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadStatusUpdate)) {
         return false;
      } else {
         DownloadStatusUpdate update = (DownloadStatusUpdate)other;
         if (!Intrinsics.areEqual(this.jobItem, update.jobItem)) {
            return false;
         } else {
            return this.status == update.status;
         }
      }
   }

   public int hashCode() {
      // Adds the status hash to the job item's hash times 31; jobItem must be non-null here
      // because its hashCode is called directly.
      return Integer.hashCode(this.status) + this.jobItem.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("DownloadStatusUpdate(jobItem=");
      builder.append(this.jobItem);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(')');
      return builder.toString();
   }
}
