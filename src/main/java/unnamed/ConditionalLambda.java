/*
 * A two-argument callback that renders the three ResourceSources through one of two renderers,
 * picked by the kind byte fixed at construction.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalLambda implements CoroutineFunction {
    public final byte kind;
    public final ResourceSource first;
    public final ResourceSource second;
    public final ResourceSource third;

    public ConditionalLambda(ResourceSource first, ResourceSource second, ResourceSource third, int param, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ResourceSource third = this.third;
        ResourceSource second = this.second;
        ResourceSource first = this.first;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();

        // Kind 0 selects PrimaryBranch and every other value selects SecondaryBranch; both always
        // get ChangedBits.of(1), whatever the caller passed.
        switch (kind) {
            case 0:
                PrimaryBranch.render(first, second, third, composer, ChangedBits.of(1));
                return unit;
            default:
                SecondaryBranch.render(first, second, third, composer, ChangedBits.of(1));
                return unit;
        }
    }

}
