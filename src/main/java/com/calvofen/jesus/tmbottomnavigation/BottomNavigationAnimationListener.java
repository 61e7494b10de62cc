package com.calvofen.jesus.tmbottomnavigation;

import android.view.View;

import k0.s0_2;

/**
 * Animation listener attached to the behavior's animator.
 */
public final class BottomNavigationAnimationListener implements s0_2 {

	public final AHBottomNavigationBehavior behavior;

	/**
	 * One listener is created with each animator and bound to the behavior that owns it.
	 */
	public BottomNavigationAnimationListener(AHBottomNavigationBehavior behavior) {
		this.behavior = behavior;
	}

	@Override
	public final void a(View view) {
	}
}
