// Stand-in for Material's TabLayout: a row of tab views; selecting a tab marks its view and tells
// the tab-selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import events.CallbackOwner;

import g6.e_2;
import g6.g_2;

import java.util.ArrayList;

public final class TabLayout extends FrameLayout {

    /** The tabs. */
    public final ArrayList<e_2> l = new ArrayList<>();
    /** Tab-selected listeners. */
    public final ArrayList<CallbackOwner> V = new ArrayList<>();
    /** Position of the selected tab, -1 for none. */
    public int k = -1;
    /** Mode: 1 fixed (tabs share the row). */
    public int M = 1;
    /** Gravity: 0 fill. */
    public int J;
    /** The strip holding the tab views. */
    public final LinearLayout n;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        n = new LinearLayout(context);
        addView(n, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** A new tab of this layout (not added yet). */
    public e_2 e() {
        e_2 tab = new e_2();
        tab.f = this;
        tab.g = new g_2(getContext(), tab);
        return tab;
    }

    /** Selects the tab; selecting the selected tab again changes nothing. */
    public void g(e_2 tab) {
        if (tab.d == k) {
            return;
        }
        k = tab.d;
        for (e_2 each : l) {
            each.g.setSelected(each == tab);
        }
        for (CallbackOwner listener : new ArrayList<>(V)) {
            listener.onTabSelected(tab);
        }
    }
}
