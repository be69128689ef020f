/*
 * Sets up a screen with a back image, two tabs and a ViewPager2. The "Albums" and "Tracks" tabs
 * are appended by code that works straight on the TabLayout's own tab list, indicator position and
 * tab strip. A TabPagerAdapter then fills the pager, and a tab-selected listener and a page-change
 * callback are registered on the two views. A MediaPlayer is created when the object is built and
 * released in onDestroy. Back either hides the shared container view or returns to MainActivity.
 */
package com.example.trimaudio.audiotrimmer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.TabSelectingCallback;
import androidx.viewpager2.widget.ViewPager2;

import audio.trimmer.ui.ActionClickListener;
import audio.trimmer.ui.CallbackHolder;
import audio.trimmer.ui.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import shared.SharedObjects;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AudioActivity extends AppCompatActivity {

    public static final int START_INDEX;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    /**
     * Owned by this activity from construction to onDestroy; nothing may use it after the release
     * there.
     */
    public final MediaPlayer mediaPlayer;

    static {
        START_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_audio);
        View findViewById = (ImageView) findViewById(R.id.audiobackpress);
        // Throws a NullPointerException right away if the layout has no audiobackpress view.
        Intrinsics.checkNotNull(findViewById);
        findViewById.setOnClickListener(new ActionClickListener(0, this));
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2) findViewById(R.id.viewPager2);

        // Add the "Albums" tab at the end of the tab list
        TabLayout tabLayout = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout);
        TabLayout tabLayout2 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout2);
        TabLayout.Tab albumsTab = tabLayout2.newTab();
        // The label becomes the content description only when the tab has none of its own yet; the
        // literal is never empty, so only the first test decides.
        if (TextUtils.isEmpty(albumsTab.contentDescription) && !TextUtils.isEmpty("Albums")) {
            albumsTab.view.setContentDescription("Albums");
        }
        // The text field is set directly, so the view's update() below is what makes the new label
        // show.
        albumsTab.text = "Albums";
        TabLayout.TabView albumsTabView = albumsTab.view;
        if (albumsTabView != null) {
            albumsTabView.update();
        }
        ArrayList<TabLayout.Tab> tabs = tabLayout.tabs;
        // This must be read before the insert: only a tab added to a list that was empty is passed
        // to the parent's selectTab.
        boolean wasEmpty = tabs.isEmpty();
        // Appending at the old size puts the tab last; on a layout with no tabs yet, Albums gets
        // position 0.
        int position = tabs.size();
        // The tab must come from this same TabLayout's newTab(), or this throws.
        if (albumsTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        albumsTab.position = position;
        tabs.add(position, albumsTab);
        int tabCount = tabs.size();
        int selectedPosition = -1;
        // Tabs after the insert point are renumbered and the indicator position follows the tab
        // that held it. Here position equals the old size, so the loop body is never entered and
        // the indicator position is set to -1.
        for (int index = position + 1; index < tabCount; index++) {
            if (tabs.get(index).position == tabLayout.indicatorPosition) {
                selectedPosition = index;
            }
            tabs.get(index).position = index;
        }
        // Worked example with no starting tabs: size 0, Albums added at 0, tab count 1, the loop
        // starts at 1 and stops at once, and the indicator position becomes -1.
        tabLayout.indicatorPosition = selectedPosition;
        TabLayout.TabView tabView = albumsTab.view;
        // The new view starts neither selected nor activated; any selection comes only from
        // selectTab further down.
        tabView.setSelected(false);
        tabView.setActivated(false);
        int tabPosition = albumsTab.position;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        float weight;
        // In fixed mode with fill gravity, width 0 with weight 1 makes every tab take an equal
        // share of the row. Otherwise each tab wraps its content with no weight.
        if (tabLayout.mode == TabLayout.MODE_FIXED
                && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
            params.width = 0;
            weight = 1.0F;
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            weight = 0.0F;
        }
        params.weight = weight;
        // The view goes into the tab strip at the tab's list position, which keeps strip order
        // equal to list order.
        tabLayout.slidingTabIndicator.addView(tabView, tabPosition, params);
        // If the layout starts with no tabs, Albums is selected here; Tracks then finds the list
        // non-empty and stays unselected.
        if (wasEmpty) {
            TabLayout parent = albumsTab.parent;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(albumsTab);
        }

        // Add the "Tracks" tab at the end of the tab list
        TabLayout tabLayout3 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout3);
        TabLayout tabLayout4 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout4);
        TabLayout.Tab tracksTab = tabLayout4.newTab();
        if (TextUtils.isEmpty(tracksTab.contentDescription) && !TextUtils.isEmpty("Tracks")) {
            tracksTab.view.setContentDescription("Tracks");
        }
        tracksTab.text = "Tracks";
        TabLayout.TabView tracksTabView = tracksTab.view;
        if (tracksTabView != null) {
            tracksTabView.update();
        }
        ArrayList<TabLayout.Tab> tabs2 = tabLayout3.tabs;
        boolean wasEmpty2 = tabs2.isEmpty();
        int position2 = tabs2.size();
        if (tracksTab.parent != tabLayout3) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tracksTab.position = position2;
        tabs2.add(position2, tracksTab);
        int tabCount2 = tabs2.size();
        int selectedPosition2 = -1;
        // Worked example after Albums: size 1, Tracks added at 1, count 2, the loop starts at 2
        // and stops at once, so the indicator position is set to -1 again.
        for (int index = position2 + 1; index < tabCount2; index++) {
            if (tabs2.get(index).position == tabLayout3.indicatorPosition) {
                selectedPosition2 = index;
            }
            tabs2.get(index).position = index;
        }
        tabLayout3.indicatorPosition = selectedPosition2;
        TabLayout.TabView tabView2 = tracksTab.view;
        tabView2.setSelected(false);
        tabView2.setActivated(false);
        int tabPosition2 = tracksTab.position;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        float weight2;
        if (tabLayout3.mode == TabLayout.MODE_FIXED
                && tabLayout3.tabGravity == TabLayout.GRAVITY_FILL) {
            params2.width = 0;
            weight2 = 1.0F;
        } else {
            params2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            weight2 = 0.0F;
        }
        params2.weight = weight2;
        tabLayout3.slidingTabIndicator.addView(tabView2, tabPosition2, params2);
        if (wasEmpty2) {
            TabLayout parent2 = tracksTab.parent;
            if (parent2 == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent2.selectTab(tracksTab);
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        this.pagerAdapter = new TabPagerAdapter(supportFragmentManager, lifecycle);
        ViewPager2 viewPager2 = this.viewPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter(this.pagerAdapter);
        TabLayout tabLayout5 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout5);
        CallbackHolder callbackHolder = new CallbackHolder(this);
        ArrayList selectedListeners = tabLayout5.selectedListeners;
        // The contains check keeps one listener object from being on the list twice;
        // CallbackHolder equality decides what counts as the same.
        if (!selectedListeners.contains(callbackHolder)) {
            selectedListeners.add(callbackHolder);
        }
        ViewPager2 viewPager22 = this.viewPager;
        Intrinsics.checkNotNull(viewPager22);
        TabSelectingCallback pageChangeCallback = new TabSelectingCallback(2, this);
        // The callback goes straight onto the pager's external page-change list, and nothing in
        // this class removes it.
        viewPager22.mExternalPageChangeCallbacks.mCallbacks.add(pageChangeCallback);
    }

    /**
     * If the shared container view is visible, back only hides it. Otherwise this opens
     * MainActivity and finishes the screen.
     */
    @Override
    public final void onBackPressed() {
        // getContainerView is read twice and must return a view both times; only its visibility is
        // tested and changed here.
        if (SharedObjects.getContainerView().getVisibility() != View.VISIBLE) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        SharedObjects.getContainerView().setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Releases the player first, then lets the base class finish its teardown.
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * The player exists from construction, before onCreate runs, so every instance holds one until
     * onDestroy releases it.
     */
    public AudioActivity() {
        this.mediaPlayer = new MediaPlayer();
    }
}
