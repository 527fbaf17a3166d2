package unnamed;

// Stands in for Coil's ImageResult (the image and the request that produced it).
public interface ImageResult {
    DrawableResult getImage();

    ImageRequest getRequest();
}
