package unnamed;

// Stands in for the Uri port's abstract Uri: ordered by its string form, and turned back into a builder.
public interface StyleKey extends UriLike, Comparable {
    ProcessingQueueHolder toBuilder();
}
