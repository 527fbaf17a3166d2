// Stands in for a library key that compares by name.
package unnamed;

import java.util.Objects;

public final class NameKey {
    public final String name;

    public NameKey(String name) { this.name = name; }

    @Override public boolean equals(Object other) { return other instanceof NameKey && Objects.equals(name, ((NameKey) other).name); }
    @Override public int hashCode() { return Objects.hashCode(name); }
}
