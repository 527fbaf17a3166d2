/*
 * Static holder of six shared SpringSpec instances, all built once when the class loads. Each is
 * built from its own integer key, a false flag and a SpringFactory whose kind runs from 9 to 14 in
 * declaration order. cachedSpec is a mutable static slot that this class never assigns.
 */
package unnamed;

public abstract class SpringSpecs {

    public static SpringCache cachedSpec;

    public static final float dampingRatio = 0.38f;

    public static final SpringSpec stiffSpring;

    public static final SpringSpec gentleSpring;

    public static final SpringSpec bouncySpring;

    public static final SpringSpec slowSpring;

    public static final SpringSpec mediumSpring;

    public static final SpringSpec wobblySpring;

    static {
        stiffSpring = new SpringSpec(-242831588, false,
                new SpringFactory((byte) 9));
        gentleSpring = new SpringSpec(-68884769, false,
                new SpringFactory((byte) 10));
        bouncySpring = new SpringSpec(-10902496, false,
                new SpringFactory((byte) 11));
        slowSpring = new SpringSpec(972923923, false,
                new SpringFactory((byte) 12));
        mediumSpring = new SpringSpec(632092438, false,
                new SpringFactory((byte) 13));
        wobblySpring = new SpringSpec(518481943, false,
                new SpringFactory((byte) 14));
    }
}
