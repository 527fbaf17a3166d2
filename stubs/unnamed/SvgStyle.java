// Stands in for the SVG library style record that the renderer state copies; only its default and its clone.
package unnamed;

public class SvgStyle implements Cloneable {
    public static SvgStyle createDefault() { return new SvgStyle(); }

    @Override
    public Object clone() throws CloneNotSupportedException { return super.clone(); }
}
