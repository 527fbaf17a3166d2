/*
 * Adapts a four-int edge callback into ViewStructure.setDimens, turning left, top, right and
 * bottom edges into a position plus a size.
 */
package unnamed;

import kotlin.Unit;
import android.view.ViewStructure;

public final class DimensionSetter extends Lambda implements FourArgFunction {
    public final ViewStructure $this_apply;

    public DimensionSetter(ViewStructure $receiver) {
        super(4);
        this.$this_apply = $receiver;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke(((Number) p1).intValue(), ((Number) p2).intValue(), ((Number) p3).intValue(), ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int left, int top, int right, int bottom) {
        // Width is right minus left and height is bottom minus top, so edges 10,20,110,70 give 100
        // by 50. Both scroll offsets are passed as 0.
        this.$this_apply.setDimens(left, top, 0, 0, right - left, bottom - top);
    }
}
