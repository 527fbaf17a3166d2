/*
 * Keeps one SpringSpec with fixed arguments for callers to share.
 */
package unnamed;

public abstract class ConstantHolder {
    public static final SpringSpec defaultSpec = new SpringSpec(127448943, false, VisibilityThresholds.instance);
}
