package unnamed;

// Stands in for the source kind held in ML Kit's model metadata record.
public interface SourceKind {
}
