package unnamed;

// Stands in for CameraX's stream-sharing controller that receives a virtual camera's use-case changes.
public abstract class CameraController {
    public abstract void bind(UseCase useCase);

    public abstract void unbind(UseCase useCase);

    public abstract void open(UseCase useCase);

    public abstract void close(UseCase useCase);
}
