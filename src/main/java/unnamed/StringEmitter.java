/*
 * Holds shared state for emitting text: a StringBuilder buffer, a fixed indent string and a first
 * flag that starts as true.
 */
package unnamed;

public final class StringEmitter {
    public StringBuilder buffer;
    public boolean first;
    public final String indent;

    public StringEmitter(String indent) {
        this.indent = indent;
        this.buffer = StringBuilders.create();
        this.first = true;
    }
}
