// Stands in for an unidentified library type the area files name; only what they use, nothing to hand on.
package unnamed;

import java.util.List;

public class ChangeListHolder {
    public List firstProviders;
    public List secondProviders;
}
