// Stand-in for Material's TabLayout: a row of tab views; selecting a tab marks its view and tells
// the tab-selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import events.CallbackOwner;

import java.util.ArrayList;

public final class TabLayout extends FrameLayout {

    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final ArrayList<CallbackOwner> selectedListeners = new ArrayList<>();
    /** Position of the selected tab, -1 for none. */
    public int indicatorPosition = -1;
    public int mode = MODE_FIXED;
    public int tabGravity = GRAVITY_FILL;
    /** The strip holding the tab views. */
    public final LinearLayout slidingTabIndicator;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingTabIndicator = new LinearLayout(context);
        addView(slidingTabIndicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** A new tab of this layout (not added yet). */
    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    /** Selects the tab; selecting the selected tab again changes nothing. */
    public void selectTab(Tab tab) {
        // Reselection does nothing here; the real TabLayout calls onTabReselected on its
        // listeners.
        if (tab.position == indicatorPosition) {
            return;
        }
        indicatorPosition = tab.position;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
        }
        for (CallbackOwner listener : new ArrayList<>(selectedListeners)) {
            // Listeners hear only onTabSelected; the real layout first calls onTabUnselected for
            // the previously selected tab.
            listener.onTabSelected(tab);
        }
    }

    /** A tab's text, description, position, layout and view. */
    public static final class Tab {

        public CharSequence text;
        public CharSequence contentDescription;
        /**
         * Stays -1 until set by hand, while the real TabLayout sets it in addTab.
         */
        public int position = -1;
        public TabLayout parent;
        public TabView view;
    }

    /** Shows the tab's text and selects the tab on a tap. */
    public static final class TabView extends TextView {

        private final Tab tab;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setPadding(24, 0, 24, 0);
            setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                    new int[] {0xFF000000, 0xFF888888}));
            setOnClickListener(view -> tab.parent.selectTab(tab));
        }

        /** Shows the tab's current text. */
        public void update() {
            setText(tab.text);
        }
    }
}
