// Stands in for Guava RegularImmutableMap entry-set asList: the entries of an entry set as a list.
package unnamed;

public final class ImmutableEntryList extends ImmutableList {
    public final ImmutableEntrySet set;

    public ImmutableEntryList(ImmutableEntrySet set) { this.set = set; }

    @Override public Object get(int index) { return set.entries[index]; }
    @Override public int size() { return set.size; }
}
