package anim.interpolator;

import static org.junit.Assert.assertEquals;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.calvofen.jesus.tmbottomnavigation.AHBottomNavigationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;

/** The linear-out slow-in curve that the bottom navigation behaviour animates with. */
@RunWith(AppTestRunner.class)
public class LibraryInterpolatorTest {

    @Test
    public void curveRunsFromZeroToOneWithAFastStart() {
        LinearOutSlowInInterpolator curve = AHBottomNavigationBehavior.interpolator;
        assertEquals(0f, curve.getInterpolation(0f), 0f);
        assertEquals(1f, curve.getInterpolation(1f), 0f);
        // a fast start that slows in: already about 84 % of the way at half time
        assertEquals(0.84f, curve.getInterpolation(0.5f), 0.005f);
    }
}
