/*
 * Composable draw call: invoke casts its scope to UiComposer and forwards the stored source,
 * offset, width and height to DrawHelpers.draw, then returns Unit.
 */
package unnamed;

public final class DrawOperation implements CoroutineFunction {
    public final Context2 source;
    public final long offset;
    public final float width;
    public final float height;

    public DrawOperation(Context2 source, long offset, float width, float height, int flags) {
        this.source = source;
        this.offset = offset;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object scope, Object code) {
        UiComposer composer = (UiComposer) scope;
        int changed = ComposeFlags.update(1);
        DrawHelpers.draw(source,offset,width,height,composer, changed);
        return UnitValue.INSTANCE;
    }
}
