/*
 * Checks that AHBottomNavigationBehavior, set on a bottom bar's CoordinatorLayout params, slides
 * the bar down by its own full height when the content scrolls down and back to zero when it
 * scrolls up, while a behaviour built with false leaves its bar in place. The scroll helper sends
 * the nested scroll calls that a scrolling child would send, then runs the looper so that any
 * animation has ended before the translations are read.
 */
package com.calvofen.jesus.tmbottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testutil.AppTestRunner;

/** The bottom navigation behaviour, driven by nested scrolls through its CoordinatorLayout. */
@RunWith(AppTestRunner.class)
public class LibraryBehaviorTest {

    @Test
    public void scrollingDownHidesTheBarAndScrollingUpShowsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View content = new View(activity);
        parent.addView(content, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        View bar = addBar(parent, new AHBottomNavigationBehavior<>());
        View fixedBar = addBar(parent, new AHBottomNavigationBehavior<>(false));
        activity.setContentView(parent);
        // Runs the pending layout pass. Without it the bar's height is still 0, and the hide check
        // below would pass for a bar that never moved.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.getHeight() > 0);

        scroll(parent, content, 10);
        // A 10 px drag down moves the bar by its whole height, 56 px here, and not by the 10 px
        // scrolled.
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0f);
        // a disabled behaviour leaves its bar where it is
        assertEquals(0f, fixedBar.getTranslationY(), 0f);

        scroll(parent, content, -10);
        assertEquals(0f, bar.getTranslationY(), 0f);
    }

    private static View addBar(CoordinatorLayout parent, AHBottomNavigationBehavior<View> behavior) {
        View bar = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56);
        params.gravity = Gravity.BOTTOM;
        params.setBehavior(behavior);
        parent.addView(bar, params);
        return bar;
    }

    /** What a scrolling child reports to its parent for one vertical drag, then the 300 ms animation. */
    private static void scroll(CoordinatorLayout parent, View target, int dy) {
        // CoordinatorLayout asks each child's behaviour whether it takes this scroll, and only the
        // children that accept get the calls that follow, so this call must come first.
        parent.onStartNestedScroll(target, target, ViewCompat.SCROLL_AXIS_VERTICAL);
        parent.onNestedScrollAccepted(target, target, ViewCompat.SCROLL_AXIS_VERTICAL);
        // The distance goes in as consumed dy, with nothing unconsumed. Positive values are a drag
        // down and negative values a drag up.
        parent.onNestedScroll(target, 0, dy, 0, 0);
        parent.onStopNestedScroll(target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
