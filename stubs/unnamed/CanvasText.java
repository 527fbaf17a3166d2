// Stands in for the text argument of the Canvas stand-in's drawText: wraps the platform's
// android.text.Layout that a text draw hands on.
package unnamed;

public final class CanvasText {
    public final android.text.Layout real;

    public CanvasText(android.text.Layout real) { this.real = real; }
}
