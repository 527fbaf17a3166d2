package unnamed;

// Stands in for a Coil image-loading type (ImageRequest) that the app's Coil copy only passes on.
public interface ImageRequest {
}
