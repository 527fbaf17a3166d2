// Stands in for an unidentified library singleton that SpanUtils keeps in a volatile field beside its
// lock (the file named it SharedHolder, another file's animation holder). Nothing reads it.
package unnamed;

public final class SpanSharedHolder {
}
