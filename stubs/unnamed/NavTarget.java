// Stands in for androidx.navigation NavDestination as navigators receive it: its descriptor carries the display name.
package unnamed;

public class NavTarget {
    public final Descriptor descriptor = new Descriptor();

    public static final class Descriptor {
        public String name;
    }
}
