package app.painting.shape;

/**
 * The side of a BubbleDrawable that carries the arrow. The first four place the arrow at its
 * offset along the side, the CENTER ones mid-side; ordinals n and n + 4 share a side.
 */
public enum BubbleArrowSide {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    LEFT_CENTER,
    RIGHT_CENTER,
    TOP_CENTER,
    BOTTOM_CENTER
}
