// Stands in for compose foundation's PlatformMagnifier (internal there): shows the magnifier at a packed offset.
package unnamed;

public interface MagnifierHandle {
    void show(long sourceCenter, long magnifierCenter, float zoom);
}
