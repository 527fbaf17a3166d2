/*
 * Value wrapper around one AccountInfo: equality, hash code and text all come from option, which
 * must be non-null for equals and hashCode to work.
 */
package unnamed;

public final class FilterChipsOption {
    public final AccountInfo option;

    public FilterChipsOption(AccountInfo accountInfo) {
        this.option = accountInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FilterChipsOption) && this.option.equals(((FilterChipsOption) obj).option);
    }

    @Override
    public final int hashCode() {
        return this.option.hashCode();
    }

    @Override
    public final String toString() {
        return "FilterChipsOption(option=" + this.option + ')';
    }
}
