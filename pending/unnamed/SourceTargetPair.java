package unnamed;

/**
 * Pairs one source with one target; both fields are final and set only by the constructor.
 */
public final class SourceTargetPair {
    public final SourceDescriptor source;
    public final TargetDescriptor target;

    public SourceTargetPair(SourceDescriptor sourceDescriptor, TargetDescriptor targetDescriptor) {
        this.source = sourceDescriptor;
        this.target = targetDescriptor;
    }
}
