// An alignment under another name: see AlignmentValue.
package unnamed;

public class VerticalAlignment extends HorizontalAlignment {
    VerticalAlignment(Object real) { super(real); }
}
