// Stands in for androidx.compose.foundation.layout.Arrangement: the arrangements under the names the callers use.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    public static final VerticalArrangement top = new VerticalArrangement(Arrangement.INSTANCE.getTop()),
            VERTICAL = top, COLUMN = top;
    public static final VerticalArrangement start = new VerticalArrangement(Arrangement.INSTANCE.getStart()), ROW = start;

    private Arrangements() {}
}
