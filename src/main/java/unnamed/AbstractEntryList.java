/*
 * Keeps a list of entries plus a name and include, exclude and required sets, and exposes them
 * through the container and filter interfaces. The sets stay null until a setter supplies one.
 * Getters return the stored references directly, so callers share the same collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractEntryList extends AbstractAnnotatedNode implements EntryContainer, EntryFilter {
    /**
     * addEntry appends to this list in call order, and getEntries returns this same list rather
     * than a copy.
     */
    public ArrayList entries = new ArrayList();
    public HashSet includes = null;
    public String name = null;
    public HashSet excludes = null;
    public HashSet required = null;

    @Override
    public final List getEntries() {
        return entries;
    }

    @Override
    public final Set getExcludes() {
        return excludes;
    }

    @Override
    public final Set getFilters() {
        // Filters are not stored in this class, so this always returns null.
        return null;
    }

    @Override
    public final Set getIncludes() {
        return includes;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Set getRequired() {
        return required;
    }

    @Override
    public final void setExcludes(HashSet set) {
        this.excludes = set;
    }

    @Override
    public final void setIncludes(HashSet set) {
        this.includes = set;
    }

    @Override
    public final void setName(String string) {
        this.name = string;
    }

    @Override
    public final void setRequired(HashSet set) {
        this.required = set;
    }

    /**
     * The set passed in is not kept, so the call has no effect.
     */
    @Override
    public final void setTags(HashSet set) {
    }

    /**
     * Unlike the other members this one is not final, so subclasses can check or reject an entry.
     * This version appends with no check, so duplicates and null are accepted.
     */
    @Override
    public void addEntry(SvgChild entry) throws EntryException {
        entries.add(entry);
    }
}
