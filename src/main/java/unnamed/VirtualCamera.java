/*
 * A Camera that forwards state reads to the wrapped camera but sends bind, unbind, open and close
 * through a CameraController, each after ThreadChecks.checkMainThread. Info and control are
 * wrappers created once around the wrapped camera's own info and control. The candidate and
 * resolution setters and getConfig throw UnsupportedOperationException, and isCapturing always
 * reports false.
 */
package unnamed;

import java.util.ArrayList;

public final class VirtualCamera implements Camera {
    public final Camera delegate;
    public final OuterWrapper cameraInfo;
    public final ControlWrapper cameraControl;
    public final CameraController controller;

    public VirtualCamera(Camera currentCamera, CameraController controller, ConfigProvider configProvider) {
        this.delegate = currentCamera;
        this.controller = controller;
        // Both wrappers are built from getInfo and getControl at construction, so objects the
        // wrapped camera returns later are not picked up.
        this.cameraInfo = new OuterWrapper(currentCamera.getInfo());
        this.cameraControl = new ControlWrapper(currentCamera.getControl());
    }

    @Override
    public final StreamState getCameraState() {
        return this.delegate.getCameraState();
    }

    @Override
    public final void bind(UseCase useCase) {
        // These four calls must run on the main thread; the check runs before the controller is
        // touched.
        ThreadChecks.checkMainThread();
        this.controller.bind(useCase);
    }

    @Override
    public final void unbind(UseCase useCase) {
        ThreadChecks.checkMainThread();
        this.controller.unbind(useCase);
    }

    @Override
    public final CameraInfo getInfo() {
        return this.cameraInfo;
    }

    @Override
    public final void open(UseCase useCase) {
        ThreadChecks.checkMainThread();
        this.controller.open(useCase);
    }

    @Override
    public final void close(UseCase usecase) {
        ThreadChecks.checkMainThread();
        this.controller.close(usecase);
    }

    @Override
    public final void setCandidates(ArrayList iSPCandidates) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final CameraConfig getConfig() {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void setResolutions(ArrayList list) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final boolean isCapturing() {
        return false;
    }

    @Override
    public final CameraControl getControl() {
        return this.cameraControl;
    }
}
