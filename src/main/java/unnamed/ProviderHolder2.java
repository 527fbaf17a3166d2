/*
 * Holds one MutationCoordinator, created when the class is initialized.
 */
package unnamed;

public abstract class ProviderHolder2 {
    public static final MutationCoordinator instance = new MutationCoordinator();
}
