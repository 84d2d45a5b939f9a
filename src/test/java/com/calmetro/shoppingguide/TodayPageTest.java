/*
 * Robolectric tests for the today page of IndexActivity: its popup list of pages and its search
 * bar. Each test starts with a freshly set-up activity whose looper has been idled. openPopup
 * clicks linear_today_deploy and asserts the popup is visible. settle runs the main looper for one
 * second after each action, so that posted or delayed visibility changes happen before they are
 * checked.
 */
package com.calmetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.calmetro.shoppingguide.ui.activity.GoodsSearchActivity;
import com.calmetro.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app149679.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TodayPageTest {

    private IndexActivity activity;
    private View popup;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        popup = activity.findViewById(R.id.layout_today_pop);
    }

    private void openPopup() {
        activity.findViewById(R.id.linear_today_deploy).performClick();
        settle();
        assertEquals(View.VISIBLE, popup.getVisibility());
    }

    private void settle() {
        // Runs queued and delayed main-looper work up to one second ahead. Visibility asserts made
        // without this could see the state from before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pickingFromThePopupSelectsThatPage() {
        openPopup();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        ViewPager tabs = (ViewPager) activity.findViewById(R.id.viewpager);
        // The grid lists one entry per ViewPager page, and entry 3 carries the same title as page
        // 3, so a picked position maps directly to a page index.
        assertEquals(tabs.getAdapter().getCount(), grid.getAdapter().getCount());
        assertEquals(tabs.getAdapter().getPageTitle(3), grid.getAdapter().getItem(3));
        // The call passes a null view with position 3 and id 3, so the app's item handler must
        // work from the position alone.
        grid.performItemClick(null, 3, 3);
        settle();
        assertEquals(3, tabs.getCurrentItem());
        assertEquals(View.GONE, popup.getVisibility());
    }

    @Test
    public void tapOutsideOrBackClosesThePopup() {
        openPopup();
        activity.findViewById(R.id.view_pop_close).performClick();
        settle();
        assertEquals(View.GONE, popup.getVisibility());
        openPopup();
        // With the popup open, the first back press only closes it and the activity keeps running.
        // The second back press, with nothing open, finishes the activity.
        IndexActivityTest.pressBack(activity);
        settle();
        assertEquals(View.GONE, popup.getVisibility());
        assertFalse(activity.isFinishing());
        IndexActivityTest.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchBarOpensGoodsSearch() {
        activity.findViewById(R.id.linear_title_today_search).performClick();
        // Robolectric only records the intent instead of launching the activity, so the test
        // checks the target class name of the recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), started.getComponent().getClassName());
    }
}
