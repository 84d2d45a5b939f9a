/*
 * Robolectric tests for the shopping-cart tab of IndexActivity, driven through the cart's web view
 * and its ShadowWebView. Each test starts from showCart, which opens the cart tab with the shared
 * IndexActivityTest helper, lets the main looper run and keeps the web view and its shadow. The
 * tests then click the cart's buttons, call the WebViewClient the app installed on the web view,
 * or press back. They check the loads, reloads, history clears, goBack calls and started intents
 * the shadow and activity recorded.
 */
package com.calmetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.calmetro.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app149679.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import im.delight.android.webview.AdvancedWebView;

@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {

    /**
     * The tests compare this with getLastLoadedUrl and pass it to onPageStarted, so it must match
     * the app's cart address character for character.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    private IndexActivity activity;
    private AdvancedWebView webView;
    private ShadowWebView shadowWeb;

    @Before
    public void showCart() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        IndexActivityTest.showPage(activity, R.id.rbt_index_shop_car);
        // The cart load is not made at the moment the tab shows (the closing test can still drop
        // it), so the looper must run before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        webView = (AdvancedWebView) activity.findViewById(R.id.webview_shop_car);
        shadowWeb = shadowOf(webView);
    }

    @Test
    public void cartLoadsWhenShownAndOnRefreshOrBackToCart() {
        assertEquals(CART, shadowWeb.getLastLoadedUrl());
        activity.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        assertEquals(1, shadowWeb.getReloadInvocations());
        // Moving the web view off the cart first means the following equals check proves the
        // back-to-cart click loaded the cart again, rather than seeing the URL left over from
        // showCart.
        webView.loadUrl("https://item.taobao.com/item.htm?id=1");
        activity.findViewById(R.id.linear_shop_car_top_load_base).performClick();
        assertEquals(CART, shadowWeb.getLastLoadedUrl());
        // Clearing history keeps a later back press from returning to the item page the user left.
        assertTrue(shadowWeb.wasClearHistoryCalled());
    }

    @Test
    public void appLinkOpensOnlyAnInstalledApp() {
        // The client comes from the shadow, so these calls bypass real loading and test only the
        // app's own URL decisions.
        WebViewClient client = shadowWeb.getWebViewClient();
        // The taobao link is consumed (true) even while no Taobao package is installed, yet the
        // null check below shows nothing was started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registering com.taobao.taobao with the shadow PackageManager is what turns the same link
        // into a started intent.
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("taobao", started.getScheme());
        // A tmall link is consumed as well but starts nothing, even with the Taobao package
        // installed.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closingTheAppWhileTheCartLoadsDropsTheLoadAndEndsThePage() {
        // This test builds its own controller instead of using the activity from showCart, so it
        // can take the activity through pause, stop and destroy.
        ActivityController<IndexActivity> closing = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivityTest.showPage(closing.get(), R.id.rbt_index_shop_car);
        AdvancedWebView loading = (AdvancedWebView) closing.get().findViewById(R.id.webview_shop_car);
        // The activity closes before the looper runs, so the delayed cart load is still pending
        // when destroy happens.
        closing.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(loading).getLastLoadedUrl());
        assertTrue(shadowOf(loading).wasDestroyCalled());
    }

    @Test
    public void backKeyGoesBackInTheWebHistory() {
        // An ordinary https link returns false, so the web view loads it itself and it enters the
        // history that back then walks.
        assertFalse(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(webView, "https://item.taobao.com/item.htm?id=1"));
        shadowWeb.setCanGoBack(true);
        IndexActivityTest.pressBack(activity);
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backToCartShowsOnlyAwayFromTheCart() {
        WebViewClient client = shadowWeb.getWebViewClient();
        View backToCart = activity.findViewById(R.id.linear_shop_car_top_load_base);
        View fix = activity.findViewById(R.id.tv_fix);
        // The client is called directly with a page URL. The visibility of the back-to-cart button
        // and tv_fix depends only on whether that URL equals CART.
        client.onPageStarted(webView, "https://item.taobao.com/item.htm?id=1", null);
        assertEquals(View.VISIBLE, backToCart.getVisibility());
        assertEquals(View.GONE, fix.getVisibility());
        client.onPageStarted(webView, CART, null);
        assertEquals(View.GONE, backToCart.getVisibility());
        assertEquals(View.VISIBLE, fix.getVisibility());
    }
}
