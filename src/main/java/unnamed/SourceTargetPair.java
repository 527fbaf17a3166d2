/*
 * Pairs a Storage source with an AppSettingsStore target. Both final fields are set once in the
 * constructor.
 */
package unnamed;

public final class SourceTargetPair {
    public final Storage source;
    public final AppSettingsStore target;

    public SourceTargetPair(Storage sourceDescriptor, AppSettingsStore targetDescriptor) {
        this.source = sourceDescriptor;
        this.target = targetDescriptor;
    }
}
