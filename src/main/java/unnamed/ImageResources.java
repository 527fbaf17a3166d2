/*
 * Maps five ImageType values to fixed drawable ids and loads the matching painter through
 * PainterResources with the given composer.
 */
package unnamed;

import java.util.Map;

public abstract class ImageResources {
    public static final Map<ImageType, Integer> IMAGE_BY_TYPE = MapBuilders.mapOf(new KeyValuePair[]{new KeyValuePair(ImageType.SPIX_LOGO, 2131231044), new KeyValuePair(ImageType.DIGITAL_LIBRARY, 2131230880), new KeyValuePair(ImageType.WORKS_OFFLINE, 2131231048), new KeyValuePair(ImageType.DATA_REPORTING, 2131230874), new KeyValuePair(ImageType.ASSIGNMENTS, 2131230843)});

    public static final DrawableImage imageFor(ImageType imageType, RecomposeContext composer) {
        Integer iNum = IMAGE_BY_TYPE.get(imageType);
        if (iNum != null) {
            return PainterResources.load(iNum.intValue(), composer);
        }
        // An unmapped type goes to ValidationUtils.failWith; the null below is returned only if
        // that call returns.
        ValidationUtils.failWith("no image for ", imageType);
        return null;
    }
}
