/*
 * Performs one of two actions on a MapHost, chosen by kind. Kind 0 keeps the host's overlay in
 * step with the RippleConfiguration found under RippleKeys.KEY. With no configuration, any overlay
 * is removed and the field cleared. With a configuration and no overlay yet, an Overlay is built
 * from the host's density, enabled flag and elevation, then added and stored. Any other kind only
 * looks up the configuration and returns NoResult.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleAction implements ResourceSource {

    public final byte kind;
    public final MapHost host;

    public ToggleAction(MapHost maplibreMap, byte b) {
        this.kind = b;
        this.host = maplibreMap;
    }

    @Override
    public final Object toggle() {
        byte b = this.kind;
        MapHost owner = this.host;
        switch (b) {
            case 0:
                RippleConfiguration rippleConfiguration = (RippleConfiguration) Locals.get(owner, RippleKeys.KEY);
                Overlay overlay = owner.overlay;
                if (rippleConfiguration == null) {
                    if (overlay != null) {
                        owner.removeOverlay(overlay);
                    }
                    owner.overlay = null;
                    return Unit.INSTANCE;
                }
                if (overlay == null) {
                    OverlayListener overlayListener = new OverlayListener(owner, (byte) 0);
                    // The new overlay is given a kind-1 ToggleAction as its callback.
                    ToggleAction toggleListener = new ToggleAction(owner, (byte) 1);
                    Density density = owner.density;
                    boolean z = owner.enabled;
                    float f = owner.elevation;
                    androidx.compose.material.ripple.RippleAlpha styleKey = OverlayDefaults.STYLE;
                    Overlay moleculeOverlay = new Overlay(density, z, f, overlayListener, toggleListener);
                    owner.addOverlay(moleculeOverlay);
                    owner.overlay = moleculeOverlay;
                }
                return Unit.INSTANCE;
            default:
                RippleConfiguration rippleConfiguration2 = (RippleConfiguration) Locals.get(owner, RippleKeys.KEY);
                return NoResult.INSTANCE;
        }
    }
}
