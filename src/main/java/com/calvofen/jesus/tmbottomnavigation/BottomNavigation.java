/*
 * Draws the home screen's bottom bar from the items list and forwards taps to a listener.
 * refreshItems must run after items change, because the cell views, not the items list, drive
 * selection and badges. Each cell's tag holds its icon, title and badge, so updateSelection and
 * updateNotification can reach them by index. setCurrentItem stores the index, recolours the cells
 * and then calls the listener.
 */
package com.calvofen.jesus.tmbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvofen.jesus.tmbottomnavigation.notification.AHNotification;

import java.util.ArrayList;

import a5.NavigationItem;

import app.util.EventLogger;

/**
 * The home screen's bottom bar: one equal-width cell per item with its icon, its title and a
 * badge. Tapping a cell selects it (the icon's selector shows the selected state) and reports the
 * position to the listener. notifications holds one badge per item; updateNotification shows it.
 */
public class BottomNavigation extends LinearLayout {

    /**
     * ALWAYS_HIDE sets each title to GONE at the next refreshItems, while ALWAYS_SHOW keeps titles
     * visible.
     */
    public enum TitleState {
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private static final int ACCENT_COLOR = 0xFF3AB83A;
    private static final int INACTIVE_COLOR = 0xFF8A8A8A;
    /**
     * Badge background used when an AHNotification's color is 0.
     */
    private static final int BADGE_COLOR = 0xFFF63D2B;

    public final ArrayList<NavigationItem> items = new ArrayList<>();
    public final ArrayList<AHNotification> notifications = new ArrayList<>();
    /**
     * Writing this field directly changes no view; setCurrentItem or refreshItems applies it.
     */
    public int currentItem = 0;
    public boolean colored = false;
    public boolean forceTint = true;
    public TitleState titleState = TitleState.ALWAYS_SHOW;
    public OnItemSelectedListener listener;

    public BottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one cell per item again, keeps a badge slot for each and restores the selection. */
    public void refreshItems() {
        removeAllViews();
        // Badge slots are only ever added, so each item has its entry at the same index in
        // notifications.
        while (notifications.size() < items.size()) {
            notifications.add(new AHNotification());
        }
        setBackgroundColor(colored ? ACCENT_COLOR : Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            NavigationItem item = items.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.drawableRes);
            content.addView(icon, new LinearLayout.LayoutParams(dp(28), dp(28)));
            TextView title = new TextView(getContext());
            title.setText(item.titleRes);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setVisibility(titleState == TitleState.ALWAYS_HIDE ? GONE : VISIBLE);
            content.addView(title);
            cell.addView(content, new FrameLayout.LayoutParams(-1, -1));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setVisibility(GONE);
            // The badge has wrap-content width and a fixed height, and sits at the top centre. The
            // left margin pushes it to the right of the icon's centre.
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(20);
            badgeParams.topMargin = dp(4);
            cell.addView(badge, badgeParams);
            // The order matters: updateSelection reads indexes 0 and 1, and updateNotification
            // reads index 2.
            cell.setTag(new View[]{icon, title, badge});
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every cell an equal share of the bar.
            addView(cell, new LinearLayout.LayoutParams(0, -1, 1.0F));
            // Applies the stored badge without animation. It must come after addView, since
            // updateNotification checks the child count.
            updateNotification(i, false);
        }
        // Runs after the loop so that every cell exists. A currentItem out of range leaves no cell
        // selected.
        updateSelection();
    }

    /** Selects the item at position and reports it; an unknown position is ignored. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        currentItem = position;
        updateSelection();
        // Reports even when the position was already selected, so a repeated tap reaches the
        // listener again.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    /** Shows the badge of the item at position: its message, else its count when above 0. */
    public void updateNotification(int position, boolean animate) {
        // Checks against the child views rather than items, so every call before the first
        // refreshItems does nothing.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        TextView badge = (TextView) ((View[]) getChildAt(position).getTag())[2];
        AHNotification notification = notifications.get(position);
        // Message "new" gives "new". No message and count 3 gives "3". No message and count 0
        // gives null, which hides the badge.
        String label = notification.message != null && !notification.message.isEmpty()
                ? notification.message : notification.count > 0 ? String.valueOf(notification.count) : null;
        if (label == null) {
            badge.setVisibility(GONE);
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(notification.color != 0 ? notification.color : BADGE_COLOR);
        badge.setBackground(background);
        badge.setText(label);
        badge.setVisibility(VISIBLE);
        // Grows the badge from nothing to full size over 150 ms.
        if (animate) {
            badge.setScaleX(0.0F);
            badge.setScaleY(0.0F);
            badge.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150).start();
        }
    }

    /**
     * Rebuilds the cells because the bar's background colour is only set in refreshItems.
     * setForceTint below only needs a recolour.
     */
    public void setColored(boolean colored) {
        this.colored = colored;
        refreshItems();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateSelection();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refreshItems();
    }

    /** Kept for the caller: the bar adds no inset, the home window's navigation is not translucent. */
    public void setTranslucentNavigationEnabled(boolean enabled) {
    }

    /** Kept for the caller: the bar stays in place while content scrolls. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setOnTabSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            boolean selected = i == currentItem;
            cell.setSelected(selected);
            View[] parts = (View[]) cell.getTag();
            // On the coloured bar, the selected cell is white and the others are translucent
            // white. On the white bar, the selected cell takes the accent colour and the others
            // the inactive one.
            int color = colored ? (selected ? Color.WHITE : 0xB3FFFFFF) : (selected ? ACCENT_COLOR : INACTIVE_COLOR);
            // SRC_IN repaints the icon's visible pixels in the colour and keeps its shape; without
            // the tint, the icon shows its own colours.
            if (forceTint) {
                ((ImageView) parts[0]).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                ((ImageView) parts[0]).clearColorFilter();
            }
            ((TextView) parts[1]).setTextColor(color);
        }
    }

    private int dp(float value) {
        return EventLogger.dpToPx(getContext(), value);
    }
}
