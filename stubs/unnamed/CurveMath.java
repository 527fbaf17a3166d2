// The PQ- and HLG-like transfer functions of Compose's colour spaces (private in Rgb): each hands on
// to the electro-optical (forward) or opto-electrical (inverse) function that the library's Rgb
// builds for the parameters, which picks the PQ or HLG form from them.
package unnamed;

public final class CurveMath {
    private CurveMath() {}

    public static double firstCurve(CurveParams p, double x) { return p.curves().getEotfOrig$ui_graphics().invoke(x); }

    public static double secondCurve(CurveParams p, double x) { return p.curves().getEotfOrig$ui_graphics().invoke(x); }

    public static double firstCurveInverse(CurveParams p, double x) { return p.curves().getOetfOrig$ui_graphics().invoke(x); }

    public static double secondCurveInverse(CurveParams p, double x) { return p.curves().getOetfOrig$ui_graphics().invoke(x); }
}
