/*
 * Checks the launcher activity's bottom page buttons and pagers under Robolectric, and holds the
 * helpers page, showPage and pressBack that the other test classes reuse. Each test starts from a
 * freshly set-up IndexActivity with the main looper drained, so posted setup work has run before
 * the first assertion.
 */
package com.calmetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calmetro.shoppingguide.ui.activity.IndexActivity;
import com.calmetro.shoppingguide.ui.fragment.NineNineListFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dataoke.shoppingguide.app149679.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private IndexActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        // Setup may post work to the main looper; idling runs it before any test looks at the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the given class, as the launcher's pager holds it. */
    static <T extends Fragment> T page(IndexActivity activity, Class<T> type) {
        // The activity's fragment manager holds the pages the index pager has created, not only
        // the one on screen; the first of the asked-for type is returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test, rather than returning null, when no page of that type exists.
        throw new AssertionError(type + " not shown");
    }

    /** Taps a bottom page button and lets the page settle. */
    static void showPage(IndexActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // A page change may post work, so the looper is drained before the caller checks the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnTodayPage() {
        RadioGroup buttons = (RadioGroup) activity.findViewById(R.id.rgp_index_pages);
        // Six bottom buttons, the third labelled 咚咚抢.
        assertEquals(6, buttons.getChildCount());
        assertEquals("咚咚抢", ((TextView) buttons.getChildAt(2)).getText().toString());
        // The launcher opens on index page 0, the Today page, with its title logo shown.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager_index)).getCurrentItem());
        assertEquals(activity.getString(R.string.hot_search_desc), text(activity.getWindow().getDecorView(),
                R.id.tv_title_today_hot_search_desc));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_title_logo).getVisibility());
        ViewPager today = (ViewPager) activity.findViewById(R.id.viewpager);
        // The Today pager has six tabs, from 最新 first to 母婴 last.
        assertEquals(6, today.getAdapter().getCount());
        assertEquals("最新", today.getAdapter().getPageTitle(0));
        assertEquals("母婴", today.getAdapter().getPageTitle(5));
    }

    @Test
    public void nineNinePageShowsTwoNamedTabs() {
        showPage(activity, R.id.rbt_index_nine_nine);
        // The 9.9 page is index 1 of the launcher's pager.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_index)).getCurrentItem());
        IndexNineNineFragment nineNine = page(activity, IndexNineNineFragment.class);
        ViewPager tabs = (ViewPager) nineNine.getView().findViewById(R.id.viewpager);
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        // The 9.9 page has two tabs, titled from the nine_nine_tab_name array.
        assertEquals(2, tabs.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], tabs.getAdapter().getPageTitle(i));
            // Child fragments come in tab order, and each tab's category tag equals its title.
            NineNineListFragment list = (NineNineListFragment) nineNine.getChildFragmentManager().getFragments().get(i);
            assertEquals(names[i], list.getCategoryTag());
        }
    }

    @Test
    public void broadcastAndDdqPagesShow() {
        showPage(activity, R.id.rbt_index_broadcast);
        View broadcast = page(activity, IndexBroadcastFragment.class).getView();
        // The broadcast page's progress bar must read 48.
        assertEquals(48, ((ProgressBar) broadcast.findViewById(R.id.bar_ProgressBar)).getProgress());
        showPage(activity, R.id.rbt_index_ddq);
        // The ddq page sits at pager index 2, matching the third bottom button.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager_index)).getCurrentItem());
        View ddq = page(activity, IndexDdqFragment.class).getView();
        // isShown also needs every ancestor visible, so this checks the ddq title row is really on
        // screen.
        assertTrue(ddq.findViewById(R.id.linear_title_ddq_to_ytd).isShown());
    }

    @Test
    public void backKeyOnAPageWithoutHandlerLeavesTheApp() {
        showPage(activity, R.id.rbt_index_personal);
        // On the personal page a menu key press is reported as handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        pressBack(activity);
        // No handler on this page takes the back press, so it finishes the activity.
        assertTrue(activity.isFinishing());
    }

    static void pressBack(IndexActivity activity) {
        // Both key-down and key-up are sent because back handling may act on either; idling then
        // runs any posted work.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
