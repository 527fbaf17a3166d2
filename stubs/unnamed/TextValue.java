package unnamed;

// Stands in for the Uri port's EmptyPart: a part whose encoded and decoded text are the same and
// which counts as empty.
public class TextValue extends PlainText {
    public TextValue(String value) {
        super(value, value);
    }

    @Override
    public boolean isOptional() {
        return true;
    }
}
