package unnamed;

// Stands in for the camera-characteristics source that CameraX's output-size quirks read.
public interface CameraCharacteristicsSource {
}
