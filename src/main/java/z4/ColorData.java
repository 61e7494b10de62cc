package z4;

import android.graphics.Path;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * A picture's paint data: its size, its colours and its regions, read from the item's paint.json:
 * {"width":200,"height":200,"colors":["87ceeb",...],"regions":[{"id":1,"color":1,
 * "points":[x0,y0,x1,y1,...],"center":[x,y]},...]}. "color" is the 1-based colour number, the
 * polygon and the centre (where the number is drawn) are in picture units, and later regions lie
 * on top of earlier ones.
 */
public final class ColorData {
    /** The replay running now; a released paint view cancels it. */
    public static PlaybackState playbackState;

    public final int width;
    public final int height;
    /** "#rrggbb" by colour number - 1. */
    public final ArrayList<String> colors = new ArrayList<>();
    public final ArrayList<Region> regions = new ArrayList<>();
    /** Unfilled regions by colour "#rrggbb". */
    public final HashMap<String, List<Region>> regionsByColor = new HashMap<>();
    /** Unfilled regions by label, the region id as text. */
    public final HashMap<String, List<Region>> regionsByLabel = new HashMap<>();

    public ColorData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ColorData parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        ColorData data = new ColorData(root.getInt("width"), root.getInt("height"));
        JSONArray colors = root.getJSONArray("colors");
        for (int i = 0; i < colors.length(); i++) {
            data.colors.add("#" + colors.getString(i).toLowerCase());
        }
        JSONArray regions = root.getJSONArray("regions");
        for (int i = 0; i < regions.length(); i++) {
            JSONObject r = regions.getJSONObject(i);
            JSONArray p = r.getJSONArray("points");
            float[] points = new float[p.length()];
            for (int j = 0; j < points.length; j++) {
                points[j] = (float) p.getDouble(j);
            }
            JSONArray c = r.getJSONArray("center");
            int number = r.getInt("color");
            data.regions.add(new Region(r.getInt("id"), number, data.colors.get(number - 1), points,
                    new Point((float) c.getDouble(0), (float) c.getDouble(1))));
        }
        data.resetUnfilled(null);
        return data;
    }

    /** Rebuilds the unfilled lists from every region not in filled (null: none filled). */
    public void resetUnfilled(Set<Integer> filled) {
        regionsByColor.clear();
        regionsByLabel.clear();
        for (String color : colors) {
            regionsByColor.put(color, new ArrayList<>());
        }
        for (Region region : regions) {
            if (filled == null || !filled.contains(region.id)) {
                regionsByColor.get(region.color).add(region);
                List<Region> byLabel = regionsByLabel.get(String.valueOf(region.label));
                if (byLabel == null) {
                    regionsByLabel.put(String.valueOf(region.label), byLabel = new ArrayList<>());
                }
                byLabel.add(region);
            }
        }
    }

    /** The topmost region that holds the picture point, or null. */
    public Region regionAt(float x, float y) {
        for (int i = regions.size() - 1; i >= 0; i--) {
            if (regions.get(i).contains(x, y)) {
                return regions.get(i);
            }
        }
        return null;
    }

    public Region findById(int id) {
        for (Region region : regions) {
            if (region.id == id) {
                return region;
            }
        }
        return null;
    }

    public void release() {
        regionsByColor.clear();
        regionsByLabel.clear();
        regions.clear();
    }

    public static final class Region {
        public final int id;
        /** Label of the region in regionsByLabel and for ImageDrawable.markRegionFilled: its id. */
        public final Integer label;
        /** Colour number shown in the region. */
        public final int number;
        public final String color;
        public final float[] points;
        public final Path path = new Path();
        public final Point center;
        public final RectF bounds = new RectF();

        public Region(int id, int number, String color, float[] points, Point center) {
            this.id = id;
            this.label = id;
            this.number = number;
            this.color = color;
            this.points = points;
            this.center = center;
            bounds.set(points[0], points[1], points[0], points[1]);
            path.moveTo(points[0], points[1]);
            for (int i = 2; i + 1 < points.length; i += 2) {
                path.lineTo(points[i], points[i + 1]);
                bounds.union(points[i], points[i + 1]);
            }
            path.close();
        }

        /** Even-odd test of the point against the polygon. */
        public boolean contains(float x, float y) {
            boolean inside = false;
            int n = points.length / 2;
            for (int i = 0, j = n - 1; i < n; j = i++) {
                float xi = points[2 * i], yi = points[2 * i + 1];
                float xj = points[2 * j], yj = points[2 * j + 1];
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
            return inside;
        }
    }

    public static final class Point {
        public final float x;
        public final float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
