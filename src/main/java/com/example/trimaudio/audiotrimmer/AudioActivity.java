package com.example.trimaudio.audiotrimmer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.TabSelectingCallback;
import androidx.viewpager2.widget.ViewPager2;

import audio.trimmer.ui.ActionClickListener;
import audio.trimmer.ui.CallbackHolder;
import audio.trimmer.ui.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import g6.e_2;
import g6.g_2;

import shared.SharedObjects;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen with two tabs, "Albums" then "Tracks", whose pages come from a ViewPager2. onCreate wires
 * the tabs, the pager adapter and the listeners between them.
 */
public final class AudioActivity extends AppCompatActivity {

    public static final int START_INDEX;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public final MediaPlayer mediaPlayer;

    static {
        START_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_audio);
        View findViewById = (ImageView) findViewById(R.id.audiobackpress);
        Intrinsics.checkNotNull(findViewById);
        findViewById.setOnClickListener(new ActionClickListener(0, this));
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2) findViewById(R.id.viewPager2);

        // Add the "Albums" tab at the end of the tab list
        TabLayout tabLayout = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout);
        TabLayout tabLayout2 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout2);
        e_2 albumsTab = tabLayout2.e();
        // The title becomes the content description only when the tab has none yet.
        if (TextUtils.isEmpty(albumsTab.c) && !TextUtils.isEmpty("Albums")) {
            albumsTab.g.setContentDescription("Albums");
        }
        albumsTab.b = "Albums";
        g_2 albumsTabView = albumsTab.g;
        if (albumsTabView != null) {
            albumsTabView.e();
        }
        ArrayList tabs = tabLayout.l;
        // This must be read before the insert: only a tab added to a list that was empty is passed
        // to the parent's g.
        boolean wasEmpty = tabs.isEmpty();
        int position = tabs.size();
        // The tab must come from this same TabLayout's e(), or this throws.
        if (albumsTab.f != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        albumsTab.d = position;
        tabs.add(position, albumsTab);
        int tabCount = tabs.size();
        int selectedPosition = -1;
        // Tabs after the insert point are renumbered and k follows the tab that held it. Here
        // position equals the old size, so the loop body is never entered and k is set to -1.
        for (int index = position + 1; index < tabCount; index++) {
            if (((e_2) tabs.get(index)).d == tabLayout.k) {
                selectedPosition = index;
            }
            ((e_2) tabs.get(index)).d = index;
        }
        tabLayout.k = selectedPosition;
        g_2 tabView = albumsTab.g;
        tabView.setSelected(false);
        tabView.setActivated(false);
        int tabPosition = albumsTab.d;
        // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
        float weight;
        // When M is 1 and J is 0, width 0 with weight 1 makes every tab take an equal share of the
        // row. Otherwise each tab wraps its content with no weight.
        if (tabLayout.M == 1 && tabLayout.J == 0) {
            params.width = 0;
            weight = 1.0F;
        } else {
            params.width = -2;
            weight = 0.0F;
        }
        params.weight = weight;
        tabLayout.n.addView(tabView, tabPosition, params);
        if (wasEmpty) {
            TabLayout parent = albumsTab.f;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.g(albumsTab);
        }

        // Add the "Tracks" tab at the end of the tab list
        TabLayout tabLayout3 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout3);
        TabLayout tabLayout4 = this.tabLayout;
        Intrinsics.checkNotNull(tabLayout4);
        e_2 tracksTab = tabLayout4.e();
        if (TextUtils.isEmpty(tracksTab.c) && !TextUtils.isEmpty("Tracks")) {
            tracksTab.g.setContentDescription("Tracks");
        }
        tracksTab.b = "Tracks";
        g_2 tracksTabView = tracksTab.g;
        if (tracksTabView != null) {
            tracksTabView.e();
        }
        // Same steps as for "Albums", so "Tracks" lands one index after it.
        ArrayList tabs2 = tabLayout3.l;
        boolean wasEmpty2 = tabs2.isEmpty();
        int position2 = tabs2.size();
        if (tracksTab.f != tabLayout3) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tracksTab.d = position2;
        tabs2.add(position2, tracksTab);
        int tabCount2 = tabs2.size();
        int selectedPosition2 = -1;
        for (int index = position2 + 1; index < tabCount2; index++) {
            if (((e_2) tabs2.get(index)).d == tabLayout3.k) {
                selectedPosition2 = index;
            }
            ((e_2) tabs2.get(index)).d = index;
        }
        tabLayout3.k = selectedPosition2;
        g_2 tabView2 = tracksTab.g;
        tabView2.setSelected(false);
        tabView2.setActivated(false);
        int tabPosition2 = tracksTab.d;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -1);
        float weight2;
        if (tabLayout3.M == 1 && tabLayout3.J == 0) {
            params2.width = 0;
            weight2 = 1.0F;
        } else {
            params2.width = -2;
            weight2 = 0.0F;
        }
        params2.weight = weight2;
        tabLayout3.n.addView(tabView2, tabPosition2, params2);
        if (wasEmpty2) {
            TabLayout parent2 = tracksTab.f;
            if (parent2 == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent2.g(tracksTab);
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
        ArrayList selectedListeners = tabLayout5.V;
        // contains() compares with equals, so this new holder is added unless it compares equal to
        // one already registered.
        if (!selectedListeners.contains(callbackHolder)) {
            selectedListeners.add(callbackHolder);
        }
        ViewPager2 viewPager22 = this.viewPager;
        Intrinsics.checkNotNull(viewPager22);
        TabSelectingCallback pageChangeCallback = new TabSelectingCallback(2, this);
        ((List) viewPager22.m.b).add(pageChangeCallback);
    }

    /**
     * If the shared container view is visible, back only hides it. Otherwise this opens
     * MainActivity and finishes the screen.
     */
    @Override
    public final void onBackPressed() {
        if (SharedObjects.getContainerView().getVisibility() != View.VISIBLE) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        SharedObjects.getContainerView().setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    public AudioActivity() {
        this.mediaPlayer = new MediaPlayer();
    }
}
