package unnamed;

// Stands in for the Uri port's AbstractPart: one URI part as encoded text (name) and decoded text
// (value), each computed from the other when missing through android.net.Uri's encode/decode.
public abstract class BaseText {
    public String name;
    public String value;

    public BaseText(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public abstract boolean isOptional();

    public boolean isDefault() {
        return isOptional();
    }

    public String getLabel() {
        if (name == null && value != null) name = android.net.Uri.encode(value);
        return name;
    }

    public String getName() {
        if (value == null && name != null) value = android.net.Uri.decode(name);
        return value;
    }

    public String render() {
        return getLabel();
    }
}
