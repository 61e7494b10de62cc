/*
 * Slides its child, typically a bottom bar, out of view downward while nested content scrolls
 * forward and back into view when it scrolls back. Vertical nested scroll events reach
 * onNestedScroll, whose consumed dy picks a direction, and onScrollDirectionChanged turns that
 * into a translationY animation through one reused animator. The hidden flag keeps repeated events
 * in the same direction from restarting the animation. A Snackbar in the same CoordinatorLayout is
 * treated as a dependency and given a bottom margin equal to the visible part of the child. The
 * enabled flag switches off all of this except animations that are forced.
 */
package com.calvofen.jesus.tmbottomnavigation;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import paint.by.number.tap.coloring.angel.R;

/**
 * Behavior that hides and shows the bottom navigation automatically
 * while the content is scrolled vertically.
 */
public class AHBottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {

	/**
	 * Static, so every instance of this behavior shares one interpolator.
	 */
	public static final LinearOutSlowInInterpolator interpolator = new LinearOutSlowInInterpolator();

	public TabLayout bottomNavigationView;
	/**
	 * Holds the target state, not the animation's progress; it flips before the animation starts.
	 */
	public boolean hidden = false;
	public ViewPropertyAnimatorCompat animator;
	public int viewId;
	/**
	 * -1 means no Snackbar height has been captured yet; only the first Snackbar seen sets it.
	 */
	public int snackbarHeight = -1;
	public boolean enabled = true;

	public AHBottomNavigationBehavior() {
		super();
	}

	public AHBottomNavigationBehavior(boolean enabled) {
		super();
		this.enabled = enabled;
	}

	public AHBottomNavigationBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AHBottomNavigationBehavior);
		// Resource id of the view looked up inside the child
		viewId = a.getResourceId(7, -1);
		a.recycle();
	}

	@Override
	public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
		// 2 is the vertical axis flag, so a purely vertical scroll is accepted here and any other
		// combination goes to the base test for the vertical bit.
		return nestedScrollAxes == 2 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
	}

	@Override
	public final boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
		// CoordinatorLayout asks this while it works out dependencies, so the Snackbar margin is
		// adjusted here as a side effect before true is returned.
		if (dependency instanceof Snackbar.SnackbarLayout) {
			if (dependency instanceof Snackbar.SnackbarLayout) {
				Snackbar.SnackbarLayout snackBar = (Snackbar.SnackbarLayout) dependency;

				if (snackbarHeight == -1) {
					snackbarHeight = snackBar.getHeight();
				}

				// This is the part of the child still on screen: with a measured height of 56 and
				// a translationY of 0 the margin is 56, and with the child fully hidden at a
				// translationY of 56 it is 0.
				int bottomMarginToMove = (int) (child.getMeasuredHeight() - child.getTranslationY());

				if (snackBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) snackBar.getLayoutParams();
					lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, bottomMarginToMove);
					snackBar.requestLayout();
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
		// The lookup happens at most until it succeeds; -1 means the attribute was missing and 0
		// gives null. Returning false leaves the normal layout of the child to the parent.
		if (bottomNavigationView == null && viewId != -1) {
			bottomNavigationView = viewId == 0 ? null : (TabLayout) child.findViewById(viewId);
		}
		return false;
	}

	@Override
	public final void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
		// Consumed dy below 0 means scrolling back and shows the child; above 0 hides it; 0
		// changes nothing.
		if (dyConsumed < 0) {
			onScrollDirectionChanged(-1, child);
		} else if (dyConsumed > 0) {
			onScrollDirectionChanged(1, child);
		}
	}

	@Override
	public final void onNestedScrolled() {
		//Empty
	}

	@Override
	public final void onPreScrolled() {
		//Empty
	}

	@Override
	public final void onFling() {
		//Empty
	}

	@Override
	public final boolean onDependentViewChanged(CoordinatorLayout parent, V child, View view) {
		return false;
	}

	@Override
	public final void onDependentViewRemoved(CoordinatorLayout parent, V child, View view) {
	}

	/**
	 * -1 shows the child again, 1 hides it below its own height.
	 */
	@SuppressWarnings("unchecked")
	public final void onScrollDirectionChanged(int scrollDirection, View child) {
		if (!enabled) {
			return;
		}

		// Each branch acts only on a real state change: a second hide while already hidden is
		// ignored.
		if (scrollDirection == -1 && hidden) {
			hidden = false;
			animateChildTo((V) child, 0, false, true);
		} else if (scrollDirection == 1 && !hidden) {
			hidden = true;
			// Moving down by the child's own height puts it just below its resting position.
			animateChildTo((V) child, child.getHeight(), false, true);
		}
	}

	public final void animateChildTo(V child, int targetY, boolean forceAnimation, boolean animate) {
		// forceAnimation lets callers move the child even while the behavior is disabled.
		if (!enabled && !forceAnimation) {
			return;
		}
		// The first call binds the animator to this child; later calls cancel any running
		// animation and retarget it, so a reversal starts from the current translation.
		if (animator == null) {
			this.animator = ViewCompat.animate(child);
			// 300 ms when animating, 0 to jump straight to the target.
			animator.setDuration(animate ? 300L : 0);
			animator.setUpdateListener(new BottomNavigationAnimationListener(this));
			animator.setInterpolator(interpolator);
		} else {
			animator.setDuration(animate ? 300L : 0);
			animator.cancel();
		}
		animator.translationY(targetY);
		animator.start();
	}
}
