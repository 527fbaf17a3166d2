// Stands in for the XML library attribute-key base (XmlAttributeKey names its attribute by QName); nothing to hand on.
package unnamed;

public abstract class AttributeKeyBase {}
