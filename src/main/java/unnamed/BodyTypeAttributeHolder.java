/*
 * Builds one shared attribute key when the class loads, pairing the class reference of
 * BodyTypeInfo with its type reference, which stays null if the type lookup throws.
 */
package unnamed;

public abstract class BodyTypeAttributeHolder {
    public static final TypedKey bodyTypeKey;

    static {
        ClassRef orCreateKotlinClass = ClassRefs.classOf(BodyTypeInfo.class);
        TypeRef type = null;
        try {
            type = ClassRefs.typeOf(BodyTypeInfo.class);
        } catch (Throwable e) {
            // the type stays unknown
        }
        bodyTypeKey = new TypedKey("BodyTypeAttributeKey", new BodyTypeInfo(orCreateKotlinClass, type));
    }
}
