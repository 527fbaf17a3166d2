// An alignment under another name: see AlignmentValue.
package unnamed;

public class HorizontalAlignment extends AlignmentValue {
    HorizontalAlignment(Object real) { super(real); }
}
