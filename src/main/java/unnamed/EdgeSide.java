package unnamed;

public enum EdgeSide {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    EdgeSide() {
    }
}
