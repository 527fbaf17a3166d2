/*
 * A BaseText that always reports itself as not optional and exposes shared null-valued and empty
 * TextValue constants.
 */
package unnamed;

public class PlainText extends BaseText {

    public static final TextValue NULL = new TextValue(null);

    public static final TextValue EMPTY = new TextValue("");

    public boolean isOptional() {
        return false;
    }

    public PlainText(String name, String value) {
        super(name, value);
    }
}
