// Stands in for Compose's colorspace TransferParameters with its seven values as fields (a = gamma,
// b..g = the library's a..f); `real` is the library's TransferParameters they came from, and
// `curves` a colour space that the library builds on them (CurveMath reads its transfer functions).
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class CurveParams {
    public final TransferParameters real;
    public final double a, b, c, d, e, f, g;
    private Rgb curves;

    public CurveParams(TransferParameters real) {
        this.real = real;
        a = real.getGamma(); b = real.getA(); c = real.getB(); d = real.getC();
        e = real.getD(); f = real.getE(); g = real.getF();
    }

    public Rgb curves() {
        if (curves == null) curves = new Rgb("curve", ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics(), real);
        return curves;
    }
}
