// Stands in for the SVG library box/colour value that SvgRenderState copies.
package unnamed;

public class SvgBox {
    public SvgBox() {}

    public SvgBox(SvgBox copy) {}
}
