package unnamed;

// Stands in for the Uri port's Uri type as equality checks see it.
public interface UriLike {
}
