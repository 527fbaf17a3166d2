// Stands in for material3's motion-scheme lookup (MotionSchemeKeyTokens.value()): the theme's MotionScheme, read
// through the real MaterialTheme in the composition (internal to Kotlin callers, public to Java), gives the spec.
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MotionScheme;

public final class SpringHelper {
    private SpringHelper() {}

    public static <T> FiniteAnimationSpec<T> resolve(ModelSpec key, UiComposer composer) {
        MotionScheme scheme = MaterialTheme.INSTANCE.getMotionScheme(composer.real, 0);
        composer.sync();
        switch (key) {
            case DefaultEffects: return scheme.defaultEffectsSpec();
            // Other keys throw here, unlike material3, which gives a spec for every motion-scheme
            // key.
            default: throw new IllegalArgumentException(key.name());
        }
    }
}
