package com.calmetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calmetro.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app149679.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startsOnTodayPage() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = (ViewPager) activity.findViewById(R.id.viewpager_index);
        assertEquals(0, pages.getCurrentItem());
        TextView hot = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        assertEquals(activity.getString(R.string.hot_search_desc), hot.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_title_logo).getVisibility());
        ViewPager today = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(6, today.getAdapter().getCount());
        assertEquals("最新", today.getAdapter().getPageTitle(0));
    }
}
