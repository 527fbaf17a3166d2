/*
 * Maps x through one of eight formulas chosen by curveType, reading params fields a to g on every
 * call. Types 0, 1, 4 and 5 delegate to CurveMath. Types 2 and 3 are power curves that switch to a
 * line below threshold e. Type 6 and the default branch invert 2 and 3.
 */
package unnamed;

/**
 * Concrete implementation of CurveFunction that evaluates a parametric curve.
 */
public final class ParametricCurveEvaluator implements CurveFunction {
    public final byte curveType;
    public final CurveParams params;

    public ParametricCurveEvaluator(CurveParams params, byte curveType) {
        this.curveType = curveType;
        this.params = params;
    }

    @Override
    public final double evaluate(double x) {
        // Any curveType outside 0 to 6 falls to the default branch.
        switch (this.curveType) {
            case 0:
                return CurveMath.firstCurve(this.params, x);
            case 1:
                return CurveMath.secondCurve(this.params, x);
            case 2: {
                double scale = this.params.b;
                double offset = this.params.c;
                double linearSlope = this.params.d;
                double threshold = this.params.e;
                double gamma = this.params.a;
                // With a=2, b=1, c=0, d=0.5, e=0.1: x=0.5 gives 0.5^2 = 0.25, and x=0.05 lies
                // below e and gives 0.5*0.05 = 0.025.
                return x >= threshold ? Math.pow((scale * x) + offset, gamma) : linearSlope * x;
            }
            case 3: {
                double scale = this.params.b;
                double offset = this.params.c;
                double linearSlope = this.params.d;
                double threshold = this.params.e;
                double outputOffset = this.params.f;
                double linearOffset = this.params.g;
                double gamma = this.params.a;
                return x >= threshold ? Math.pow((scale * x) + offset, gamma) + outputOffset : (linearSlope * x) + linearOffset;
            }
            case 4:
                return CurveMath.firstCurveInverse(this.params, x);
            case 5:
                return CurveMath.secondCurveInverse(this.params, x);
            case 6: {
                double scale = this.params.b;
                double offset = this.params.c;
                double linearSlope = this.params.d;
                double threshold = this.params.e;
                double gamma = this.params.a;
                // Inverts case 2, so the switch point is e*d, the linear segment's output at x=e.
                // With the same params, 0.25 gives (sqrt 0.25 - 0)/1 = 0.5, and 0.025 lies below
                // 0.05 and gives 0.025/0.5 = 0.05.
                return x >= threshold * linearSlope ? (Math.pow(x, 1.0d / gamma) - offset) / scale : x / linearSlope;
            }
            default: {
                double scale = this.params.b;
                double offset = this.params.c;
                double linearSlope = this.params.d;
                double threshold = this.params.e;
                double outputOffset = this.params.f;
                double linearOffset = this.params.g;
                double gamma = this.params.a;
                // Inverts case 3: f is subtracted before taking the root and g before dividing by
                // d. The switch point is e*d, without g.
                return x >= threshold * linearSlope ? (Math.pow(x - outputOffset, 1.0d / gamma) - offset) / scale : (x - linearOffset) / linearSlope;
            }
        }
    }
}
