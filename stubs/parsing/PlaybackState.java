// Stand-in for an SVG parser's attribute table (AndroidSVG's SVGAttr) under the renamed name: the
// attribute a local name stands for, or UNSUPPORTED.
package parsing;

public final class PlaybackState {
    public enum AttributeName {
        UNSUPPORTED, id, x, y, width, height, d, fill, stroke, transform, viewBox;

        public static AttributeName fromLocalName(String localName) {
            try {
                return valueOf(localName);
            } catch (IllegalArgumentException | NullPointerException e) {
                return UNSUPPORTED;
            }
        }
    }
}
