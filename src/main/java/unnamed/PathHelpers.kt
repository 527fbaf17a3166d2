/*
 * Waits for a pointer event whose changes all pass a check, and builds an arc-then-line path.
 */
package unnamed

abstract class PathHelpers {
    companion object {
        suspend fun PointerEventSource.firstValidItem(): Any? {
            while (true) {
                val event = awaitEvent(EventPass.Main)
                // Events whose typeFlags share no bit with 0x42 are skipped.
                if ((event.typeFlags and 0x42) != 0) {
                    val allValid = event.changes.all {
                        PointerChangeChecks.isValid(it)
                    }
                    if (allValid) {
                        return event.changes[0]
                    }
                }
            }
        }
    }

    fun drawHalfCircle(path: EdgePath, factor: Float, size: Float) {
        val radius = size * factor
        path.beginArc(radius, 180.0f, 90.0f);
        val sin = Math.sin(Math.toRadians(90.0));
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (radius, 0); size 10 with factor 0.5
        // gives (5, 0).
        path.lineTo((sin * radius).toFloat(), (Math.sin(Math.toRadians(0.0)) * radius).toFloat());
    }
}
