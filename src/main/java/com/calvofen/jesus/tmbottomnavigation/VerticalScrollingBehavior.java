/*
 * Base CoordinatorLayout behavior that keeps two running totals of vertical nested scroll:
 * scrollOffset from pre-scroll dy and nestedScrollOffset from unconsumed dy. Each total drops to
 * zero when the scroll reverses direction, so it measures only the current run, and then the
 * matching hook (onPreScrolled or onNestedScrolled) is called; flings call onFling. Most callbacks
 * are final with fixed results: insets pass through unchanged, flings are never consumed and no
 * state is saved. Subclasses supply the three hooks and may override onNestedScroll and
 * onStartNestedScroll.
 */
package com.calvofen.jesus.tmbottomnavigation;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.WindowInsetsCompat;

/**
 * Behavior layout when a scroll event is happened
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

	/**
	 * Sum of unconsumed dy since the last direction change.
	 */
	public int nestedScrollOffset = 0;
	/**
	 * Sum of pre-scroll dy since the last direction change.
	 */
	public int scrollOffset = 0;

	public VerticalScrollingBehavior() {
		super();
	}

	public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
		onFling();
		// Returns false so the fling is reported to the hook but not consumed.
		return false;
	}

	/**
	 * Called when a fling is reported to this behavior
	 */
	public abstract void onFling();

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
		return insets;
	}

	@Override
	public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public final Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
		// Saves nothing of its own, so neither offset is kept across a save and restore.
		return View.BaseSavedState.EMPTY_STATE;
	}

	@Override
	public final void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
	}

	@Override
	public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
		// With scrollOffset at -30 and dy of 10, the total resets to 0 and ends at 10; a dy of 0
		// leaves it unchanged.
		if (dy > 0 && scrollOffset < 0) {
			scrollOffset = 0;
		} else if (dy < 0 && scrollOffset > 0) {
			scrollOffset = 0;
		}

		scrollOffset += dy;
		onPreScrolled();
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		// Same reset rule as onNestedPreScroll, applied to the scroll the target did not consume.
		if (dyUnconsumed > 0 && nestedScrollOffset < 0) {
			nestedScrollOffset = 0;
		} else if (dyUnconsumed < 0 && nestedScrollOffset > 0) {
			nestedScrollOffset = 0;
		}

		nestedScrollOffset += dyUnconsumed;
		onNestedScrolled();
	}

	/**
	 * Called after the unconsumed vertical scroll offset was updated
	 */
	public abstract void onNestedScrolled();

	/**
	 * Called after the pre-scroll offset was updated
	 */
	public abstract void onPreScrolled();

	@Override
	public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
		// Tests the vertical bit, so a mixed-axis scroll that includes vertical is accepted.
		return (nestedScrollAxes & 2) != 0;
	}


}
