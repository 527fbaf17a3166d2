/*
 * Matches a pair by calling equals on the arguments, so a null argument throws; the second is
 * checked only when the first matches.
 */
package unnamed;

public interface PairMatcher {
   Object getFirst();

   default boolean matches(Object firstContent, Object secondContent) {
      return firstContent.equals(this.getFirst()) && secondContent.equals(this.getSecond());
   }

   Object getSecond();
}
