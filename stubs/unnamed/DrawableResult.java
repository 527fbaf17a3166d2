package unnamed;

// Stands in for a Coil image-loading type (DrawableResult) that the app's Coil copy only passes on.
public interface DrawableResult {
}
