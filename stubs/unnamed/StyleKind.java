// Stand-in for kotlinx SerialKind as AnnotatedText.getStyle() returns it: holds the real kind.
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

public final class StyleKind {
    public final SerialKind kind;

    public StyleKind(SerialKind kind) { this.kind = kind; }

    public boolean equals(Object other) { return other instanceof StyleKind && kind.equals(((StyleKind) other).kind); }

    public int hashCode() { return kind.hashCode(); }

    public String toString() { return kind.toString(); }
}
