package unnamed;

// Stands in for the capture settings that CameraX passes to a CaptureConfigProvider.
public class CaptureOptions {
    public int captureIntent;
}
