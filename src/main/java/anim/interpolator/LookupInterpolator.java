/*
 * Turns an input fraction into a table value: inputs at or past 0 and 1 return those bounds, and
 * any other input picks its table segment and passes the segment's endpoints and local position to
 * MonetizeUtils.interpolate.
 */
package anim.interpolator;

import android.coloring.tm.monetize.MonetizeUtils;
import android.view.animation.Interpolator;

// Interpolates between neighbouring entries of an evenly spaced value table.
public abstract class LookupInterpolator implements Interpolator {

  public final float[] values;
  
  public final float step;

  public LookupInterpolator(float[] values) {
    this.values = values;
    this.step = 1F / (values.length - 1);
  }

  @Override
  public final float getInterpolation(float value) {
    if (value >= 1.0f) {
      return 1;
    }
    if (value <= 0.0f) {
      return 0;
    }
    // With five entries and input 0.6, 0.6*4 = 2.4 gives index 2 and amount (0.6-0.5)/0.25 = 0.4;
    // the min keeps index+1 inside the table.
    final int index = Math.min((int) (value * (values.length - 1)), values.length - 2);
    final float begin = values[index];
    final float amount = (value - (index * step)) / step;
    return MonetizeUtils.interpolate(values[index + 1], begin, amount, begin);
  }
}
