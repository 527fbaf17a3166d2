// Stands in for Compose's androidx.compose.ui.graphics.colorspace.DoubleFunction (a transfer
// function) under the member name `evaluate`; it IS the real DoubleFunction.
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public interface CurveFunction extends DoubleFunction {
    double evaluate(double x);

    @Override
    default double invoke(double x) { return evaluate(x); }
}
