package unnamed;

import java.util.ArrayList;

// Stands in for the camera seen by CameraX's stream sharing (VirtualCamera): state, info, control
// and use-case changes.
public interface Camera {
    StreamState getCameraState();

    void bind(UseCase useCase);

    void unbind(UseCase useCase);

    CameraInfo getInfo();

    void open(UseCase useCase);

    void close(UseCase useCase);

    void setCandidates(ArrayList candidates);

    CameraConfig getConfig();

    void setResolutions(ArrayList list);

    boolean isCapturing();

    CameraControl getControl();
}
