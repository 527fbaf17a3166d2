/*
 * Interface for matching a context, with one shared DEFAULT MatcherDefaults instance.
 */
package unnamed;

public interface Matcher2 {
   MatcherDefaults DEFAULT = new MatcherDefaults((byte)9);

   boolean matches(MatchContext context);
}
