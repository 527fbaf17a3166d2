// Stands in for the SVG library's conditional-element interface (requiredFeatures,
// requiredExtensions, systemLanguage, ...): the sets and name that conditional processing reads.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface EntryFilter {
    Set getExcludes();

    Set getFilters();

    Set getIncludes();

    String getName();

    Set getRequired();

    void setExcludes(HashSet set);

    void setIncludes(HashSet set);

    void setName(String name);

    void setRequired(HashSet set);

    void setTags(HashSet set);
}
