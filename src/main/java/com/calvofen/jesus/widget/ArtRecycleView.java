/*
 * A RecyclerView that trades places with an empty-state view: when the adapter has no items,
 * emptyView is shown and the list hidden, and otherwise the reverse. The observer is moved to each
 * new adapter in setAdapter and calls updateEmptyView on every change, insert and remove, so the
 * swap follows the data. Setting either emptyView or the adapter first works, because both setters
 * refresh the state.
 */
package com.calvofen.jesus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ArtRecycleView extends RecyclerView {
    public View emptyView;

    public void setEmptyView(View view) {
        this.emptyView = view;
        this.updateEmptyView();
    }

    public final void updateEmptyView() {
        int visibility = 0;
        // Without both an empty view and an adapter, neither view's visibility is touched.
        if (this.emptyView != null && this.getAdapter() != null) {
            boolean isEmpty = this.getAdapter().getItemCount() == 0;
            this.emptyView.setVisibility(isEmpty ? ArtRecycleView.VISIBLE : View.GONE);
            if (isEmpty) {
                // visibility stays 0 (VISIBLE) whenever there are items.
                visibility = View.GONE;
            }
            this.setVisibility(visibility);
        }
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        // The observer is taken off the old adapter first so it stops refreshing this view for
        // data no longer shown.
        Adapter adapter = this.getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(this.adapterDataObserver);
        }
        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.adapterDataObserver);
        }
        this.updateEmptyView();
    }

    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            ArtRecycleView.this.updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            ArtRecycleView.this.updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            ArtRecycleView.this.updateEmptyView();
        }
    };

    public ArtRecycleView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
