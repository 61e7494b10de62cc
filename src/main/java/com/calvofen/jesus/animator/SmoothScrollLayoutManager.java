/*
 * Lays the palette out horizontally, and its smoothScrollToPosition replaces the default scroller
 * with one that moves at a fixed, slower speed per pixel.
 */
package com.calvofen.jesus.animator;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout for the palette whose smooth scroll glides more slowly than the default.
 */
public final class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds to scroll one pixel: at 440 dpi this gives about 0.23 ms, four
                // times the 25 / densityDpi the default scroller uses, so the glide is four times
                // slower.
                return 100F / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
