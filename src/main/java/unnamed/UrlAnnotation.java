/*
 * Annotation that carries one URL string; equality, hashing and text depend only on that string.
 */
package unnamed;

public final class UrlAnnotation implements Annotation2 {
   public final String url;

   public UrlAnnotation(String url) {
      this.url = url;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UrlAnnotation)) {
         return false;
      } else {
         String otherUrl = ((UrlAnnotation)other).url;
         // url must be non-null, because equals and hashCode call its methods directly.
         return this.url.equals(otherUrl);
      }
   }

   public int hashCode() {
      return this.url.hashCode();
   }

   public String toString() {
      return StringUtils.append(new StringBuilder("UrlAnnotation(url="), this.url, ')');
   }
}
