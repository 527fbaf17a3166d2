// Stands in for androidx.compose.foundation.shape.RoundedCornerShape as the callers hold it (a size in dp).
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class CornerShape(@JvmField val real: Shape) : RealValue {
    /** All corners rounded by size dp (the other arguments are the real constructor's default markers). */
    constructor(size: Float, flag: Boolean, marker: Any?) : this(RoundedCornerShape(size.dp))

    override fun real(): Any = real

    companion object {
        /** Material's medium shape. */
        @JvmField val MEDIUM = CornerShape(RoundedCornerShape(4.dp))
    }
}
