// Stands in for androidx.compose.runtime.Updater (also named NodeUpdater, Updaters and NodeUpdates, which extend it):
// sets a value on the node being composed through the real composer, as the real Updater does, stand-ins unwrapped.
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class Updater {
    Updater() {}

    /** Sets the value on the node when inserting or when it differs from the one remembered. */
    public static void set(Object setter, UiComposer composer, Object value) {
        androidx.compose.runtime.Composer c = composer.real;
        Object v = ComposeFns.real(value);
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, (Function2) ComposeFns.real(setter));
        }
    }

    /** Sets a new node's composite key hash (the caller checked that it changed): see ComposerUtils.setCompositeKeyHash. */
    public static void applyKeyHash(int remembered, UiComposer composer, int hash, Object setter) {
        ComposerUtils.setCompositeKeyHash(remembered, composer, hash, setter);
    }

    /** Runs a block on the node once, when the node is inserted (the real Updater.init). */
    public static void init(UiComposer composer, Object block) {
        if (composer.real.getInserting()) apply(composer, block);
    }

    /** Runs a block on the node on every composition. */
    public static void apply(UiComposer composer, Object block) {
        Function1 f = (Function1) ComposeFns.real(block);
        composer.real.apply(kotlin.Unit.INSTANCE, (Function2<Object, kotlin.Unit, kotlin.Unit>) (node, unit) -> { f.invoke(node); return kotlin.Unit.INSTANCE; });
    }
}
