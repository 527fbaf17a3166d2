/*
 * Builds two Style constants once in the static initialiser, from StyleBuilder tags 12 and 13.
 * Also creates StyleTag objects from a name and a JsonSerializer's config.
 */
package unnamed;

public abstract class Styles {
    public static final Style lightStyle;
    public static final Style darkStyle;
    public static StyleCache cache;

    static {
        StyleBuilder lightBuilder = new StyleBuilder((byte) 12);
        lightStyle = new Style(-595043312, false, lightBuilder);
        StyleBuilder darkBuilder = new StyleBuilder((byte) 13);
        darkStyle = new Style(-1529508921, false, darkBuilder);
    }

    public static final StyleTag createTag(JsonSerializer json, String name) {
        // The getClass calls make a null serializer or name fail before config is read.
        json.getClass();
        name.getClass();
        JsonConfig config = json.config;
        return new StyleTag(name, config);
    }
}
