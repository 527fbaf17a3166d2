/*
 * Key type wrapping a QName, equal to another key exactly when their QNames are equal.
 */
package unnamed;

import javax.xml.namespace.QName;

public final class XmlAttributeKey extends AttributeKeyBase {

    public final QName name;

    public XmlAttributeKey(QName name) {
        super();
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof XmlAttributeKey) {
                XmlAttributeKey otherKey = (XmlAttributeKey)other;
                // QName equality compares namespace URI and local part but not prefix, so keys
                // differing only in prefix are equal and hash alike.
                if (this.name.equals(otherKey.name)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "ATTR(name=" + this.name + ')';
    }
}
