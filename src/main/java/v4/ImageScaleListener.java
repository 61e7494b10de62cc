package v4;

/**
 * Listener that a paint view keeps for its pinch zoom (OilPaintImageView.setImageViewScaleListener).
 */
public interface ImageScaleListener {
}
