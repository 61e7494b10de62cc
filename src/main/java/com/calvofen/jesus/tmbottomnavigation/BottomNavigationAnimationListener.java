/*
 * An update listener that AHBottomNavigationBehavior installs on its animator; it keeps a
 * reference to that behavior and does nothing on any animation frame.
 */
package com.calvofen.jesus.tmbottomnavigation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

/**
 * Animation listener attached to the behavior's animator.
 */
public final class BottomNavigationAnimationListener implements ViewPropertyAnimatorUpdateListener {

	public final AHBottomNavigationBehavior behavior;

	public BottomNavigationAnimationListener(AHBottomNavigationBehavior behavior) {
		this.behavior = behavior;
	}

	@Override
	public final void onAnimationUpdate(View view) {
	}
}
