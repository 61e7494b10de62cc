package anim.interpolator;

/**
 * Linear-out, slow-in easing: the cubic Bezier curve with control points (0, 0) and (0.2, 1),
 * sampled at 201 evenly spaced inputs and read back through LookupInterpolator.
 */
public final class c_2 extends LookupInterpolator {

  public c_2() {
    super(sample(201));
  }

  /**
   * For each input x = i / (count - 1), finds the curve parameter t with x(t) = x by bisection
   * and stores y(t). Both x(t) and y(t) rise from 0 to 1, so the table starts at 0 and ends at 1.
   */
  public static float[] sample(int count) {
    float[] values = new float[count];
    for (int i = 0; i < count; i++) {
      double x = i / (double) (count - 1);
      double low = 0, high = 1, t = x;
      for (int step = 0; step < 40; step++) {
        t = (low + high) / 2;
        if (bezier(t, 0, 0.2) < x) {
          low = t;
        } else {
          high = t;
        }
      }
      values[i] = (float) bezier(t, 0, 1);
    }
    return values;
  }

  // One coordinate of a cubic Bezier from 0 to 1 with the given inner control values.
  public static double bezier(double t, double p1, double p2) {
    double u = 1 - t;
    return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
  }
}
