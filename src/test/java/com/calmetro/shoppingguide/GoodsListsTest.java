/*
 * Drives the goods screens under Robolectric against a GoodsServer started at the app's
 * api_base_url before each test and stopped after it. Answers reach the paused main looper from
 * other threads, so await keeps advancing that looper until a condition holds or ten real seconds
 * pass. shownList and loaded find the list of whichever tab is visible, and text reads a TextView
 * from a laid-out row or a page. The tests cover a Today category tab with price order, paging and
 * refresh; the newest tab's failure and reload; a non-JSON answer; the two 9.9 tabs with their
 * floating counter and back-to-top button; and keyword search.
 */
package com.calmetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calmetro.shoppingguide.ui.activity.GoodsSearchActivity;
import com.calmetro.shoppingguide.ui.activity.IndexActivity;
import com.calmetro.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app149679.R;

import com.sun.net.httpserver.HttpServer;

import goodsserver.GoodsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {

    /**
     * Replaced by startServer, so after a test restarts the server this field holds the one still
     * running.
     */
    private GoodsServer server;

    @Before
    public void startServer() throws Exception {
        // Started with the same resource string the app reads, so the app's requests reach this
        // server.
        server = GoodsServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @After
    public void stopServer() {
        // Tests that stop the server early start a new one before they finish, so this call stops
        // the live one.
        server.stop();
    }

    /** Runs the main looper until done holds, as answers arrive from the request threads. */
    static void await(BooleanSupplier done) {
        // The deadline uses real time because the answers come from real threads; idleFor only
        // moves the looper's own clock.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks due within the next 20 ms of looper time, including results posted
            // from request threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The list of the page's visible tab. */
    private static RecyclerView shownList(Fragment page) {
        for (Fragment tab : page.getChildFragmentManager().getFragments()) {
            // Several tab fragments can exist at once, so the user-visible hint, not mere
            // presence, picks the shown one.
            if (tab.getUserVisibleHint()) {
                // swipe_target is the id SwipeToLoadLayout looks for on its content view, here the
                // tab's list.
                return (RecyclerView) tab.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static RecyclerView loaded(Fragment page) {
        // shownList is looked up afresh on every check, because after setCurrentItem the visible
        // tab changes and its adapter may be attached only later.
        await(() -> shownList(page).getAdapter() != null && shownList(page).getAdapter().getItemCount() > 0);
        return shownList(page);
    }

    private static int count(RecyclerView list) {
        // Counts 0 while no adapter is set, so awaits can start before the list is filled, and a 0
        // count also matches an emptied list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Letting pending layout run first matters: findViewHolderForAdapterPosition gives null
        // for a row that has not been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTabListsOrdersByPriceRefreshesAndPages() {
        // setupActivity takes the activity through create, start and resume and makes it visible.
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        IndexTodayNewsFragment today = IndexActivityTest.page(activity, IndexTodayNewsFragment.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = loaded(today);
        // The first page holds 20 goods while the total counter already shows all 23 the category
        // has.
        assertEquals(20, count(list));
        assertEquals("23", text(today, R.id.tv_float_btn_num_total));
        assertEquals("弹力瑜伽裤", text(list, 0, R.id.tv_goods_title));

        // Climbs three levels from the list to the tab's root view; this depends on how deep the
        // list sits in the tab layout.
        View tab = (View) list.getParent().getParent().getParent();
        tab.findViewById(R.id.rbt_order_by_price).performClick();
        // The loading layout must show at once, before the looper has run and any answer has come
        // in.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_loading).getVisibility());
        await(() -> tab.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        // Price order lists cheapest first: ¥4.9 at the top and ¥5.9 two rows below.
        assertEquals("¥4.9", text(list, 0, R.id.tv_goods_price));
        assertEquals("¥5.9", text(list, 2, R.id.tv_goods_price));

        // Scrolling far past the end asks for the next page, which brings the count from 20 to all
        // 23.
        list.scrollBy(0, 100000);
        await(() -> count(list) == 23);
        ((SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        await(() -> count(list) == 20);
        list.scrollToPosition(0);
        // Price order still holds after the refresh.
        assertEquals("¥4.9", text(list, 0, R.id.tv_goods_price));
    }

    @Test
    public void newestTabListsNewestFirstAndReloadsAfterFailure() throws Exception {
        // Stopped before the activity starts, so the newest tab's first request fails.
        server.stop();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        IndexTodayNewsFragment today = IndexActivityTest.page(activity, IndexTodayNewsFragment.class);
        // Child fragment 0 is the newest tab, the pager's first page.
        Fragment newest = today.getChildFragmentManager().getFragments().get(0);
        await(() -> newest.getView().findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        // A failed load leaves the list empty as well as showing the error layout.
        assertEquals(0, count(shownList(today)));

        // A new server at the same address, so the reload click's request can succeed.
        startServer();
        newest.getView().findViewById(R.id.btn_error_reload).performClick();
        RecyclerView list = loaded(today);
        assertEquals(View.GONE, newest.getView().findViewById(R.id.linear_error_reload).getVisibility());
        // The newest tab reports 48 goods in total, and its rows come newest first.
        assertEquals("48", text(today, R.id.tv_float_btn_num_total));
        assertEquals("全麦面包", text(list, 0, R.id.tv_goods_title));
        assertEquals("补水保湿面膜", text(list, 1, R.id.tv_goods_title));
    }

    @Test
    public void anAnswerThatIsNotGoodsShowsTheErrorLayout() throws Exception {
        server.stop();
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        // A plain JDK HttpServer takes the GoodsServer's host and port to answer with something
        // that is not goods JSON.
        HttpServer other = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        other.createContext("/", exchange -> {
            // Status 200 with a declared length of 6, matching the six bytes of "<html>".
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("<html>".getBytes());
            exchange.close();
        });
        other.start();
        try {
            IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
            View newest = IndexActivityTest.page(activity, IndexTodayNewsFragment.class)
                    .getChildFragmentManager().getFragments().get(0).getView();
            // A 200 answer that is not JSON must end in the same error layout as a failed
            // connection.
            await(() -> newest.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        } finally {
            // Frees the port at once, then a GoodsServer is started again so the after-test stop
            // has one to stop.
            other.stop(0);
            startServer();
        }
    }

    @Test
    public void nineNineTabsListTheirTagWithFloatCounterAndToTop() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        // The 9.9 page is reached through its bottom button, as a user would.
        IndexActivityTest.showPage(activity, R.id.rbt_index_nine_nine);
        IndexNineNineFragment nineNine = IndexActivityTest.page(activity, IndexNineNineFragment.class);
        RecyclerView list = loaded(nineNine);
        // The first 9.9 tab holds 15 goods and its counter total matches, so one page loads them
        // all.
        assertEquals(15, count(list));
        assertEquals("15", text(nineNine, R.id.tv_float_btn_num_total));

        ((ViewPager) nineNine.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView second = loaded(nineNine);
        assertEquals("20", text(nineNine, R.id.tv_float_btn_num_total));
        assertEquals("¥18.8", text(second, 0, R.id.tv_goods_price));

        // During the scroll the counter is shown and the back-to-top part hidden.
        second.smoothScrollBy(0, 600);
        View numbers = nineNine.getView().findViewById(R.id.linear_float_btn_num);
        View toTop = nineNine.getView().findViewById(R.id.linear_float_btn_to_top);
        assertEquals(View.VISIBLE, numbers.getVisibility());
        assertEquals(View.GONE, toTop.getVisibility());
        // Two seconds of looper time let the scroll settle; the floating button then swaps the
        // counter for back-to-top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LinearLayoutManager layout = (LinearLayoutManager) second.getLayoutManager();
        // The current number is one-based: a last visible position of 5 shows "6".
        assertEquals(String.valueOf(layout.findLastVisibleItemPosition() + 1), text(nineNine, R.id.tv_float_btn_num_current));
        assertEquals(View.VISIBLE, nineNine.getView().findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals(View.GONE, numbers.getVisibility());
        assertEquals(View.VISIBLE, toTop.getVisibility());

        // Back-to-top returns to the first row and hides the whole floating button.
        toTop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals(View.GONE, nineNine.getView().findViewById(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void searchFindsGoodsByKeywordAndAsksNothingWithoutOne() {
        GoodsSearchActivity activity = Robolectric.setupActivity(GoodsSearchActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_search_goods);
        // With no keyword the search only shows a toast.
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(activity.getString(R.string.search_empty_keyword), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_search_keyword)).setText("连衣裙");
        activity.findViewById(R.id.btn_search).performClick();
        // "连衣裙" matches four goods, and the last one's title contains the keyword.
        await(() -> count(list) == 4);
        assertTrue(text(list, 3, R.id.tv_goods_title).contains("连衣裙"));
        ((EditText) activity.findViewById(R.id.et_search_keyword)).setText("没有这种商品");
        activity.findViewById(R.id.btn_search).performClick();
        // A keyword with no matches empties the list rather than leaving earlier results.
        await(() -> count(list) == 0);
    }
}
