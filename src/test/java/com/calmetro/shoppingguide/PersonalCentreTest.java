/*
 * Exercises the personal centre page of IndexActivity under Robolectric: the top logo, the rows
 * that open web pages through WebViewActivity, clearing the cache directory, sharing, and the
 * update check against a GoodsServer. tap clicks a row and takes the next started activity from
 * the shadow, consuming it, so each tap sees only what that tap started; null means nothing has
 * started yet.
 */
package com.calmetro.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.calmetro.shoppingguide.ui.activity.IndexActivity;
import com.calmetro.shoppingguide.ui.activity.WebViewActivity;
import com.dataoke.shoppingguide.app149679.R;

import goodsserver.GoodsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    private IndexActivity activity;

    @Before
    public void showPersonal() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        // Every test starts on the personal page of a fresh launcher activity.
        IndexActivityTest.showPage(activity, R.id.rbt_index_personal);
    }

    private Intent tap(int rowId) {
        activity.findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void topLogoShows() {
        // Passes only if the logo view has a drawable set.
        assertNotNull(((ImageView) activity.findViewById(R.id.image_personal_top_logo)).getDrawable());
    }

    @Test
    public void rowsOpenTheirPagesInTheWebPage() {
        // Pairs each row id with the string resource of the address it must open.
        int[][] rows = {{R.id.linear_to_mycar, R.string.url_taobao_cart},
                {R.id.linear_to_myorder, R.string.url_taobao_orders},
                {R.id.linear_to_logistics, R.string.url_taobao_logistics},
                {R.id.linear_to_after_sale, R.string.url_taobao_after_sale},
                {R.id.linear_personal_foot, R.string.url_page_footprint},
                {R.id.linear_personal_suggestion, R.string.url_page_suggestion},
                {R.id.linear_personal_service, R.string.url_page_service},
                {R.id.linear_personal_about_us, R.string.url_page_about_us}};
        for (int[] row : rows) {
            Intent started = tap(row[0]);
            // Each row opens WebViewActivity with its address in the EXTRA_URL extra.
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(activity.getString(row[1]), started.getStringExtra(WebViewActivity.EXTRA_URL));
        }
        // Starting WebViewActivity with an address must load that same address into its WebView.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.EXTRA_URL, activity.getString(R.string.url_page_about_us))).setup().get();
        assertEquals(activity.getString(R.string.url_page_about_us), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        // A nested directory with one 2048-byte file checks that clearing reaches files below the
        // top cache directory.
        File nested = new File(activity.getCacheDir(), "images");
        assertTrue(nested.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(nested, "a.jpg"))) {
            out.write(new byte[2048]);
        }
        tap(R.id.linear_personal_clear_cache);
        // The cache directory is left with no entries at all, the nested directory included.
        assertEquals(0, activity.getCacheDir().list().length);
        // 2048 bytes appear as 2.05 kB, that is 2048 / 1000 rounded to two places.
        assertEquals("已清除缓存2.05 kB", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserWithTheShareText() {
        // Share must start a chooser wrapping a plain-text send intent.
        Intent chooser = tap(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The text is the share_text format filled with the app name and the download address.
        assertEquals(activity.getString(R.string.share_text, activity.getString(R.string.app_name),
                activity.getString(R.string.url_app_download)), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkUpdateOpensANewerDownloadOrSaysNewestOrNetworkFailure() throws Exception {
        // A server is started only for this test, since update checks need an answer.
        GoodsServer server = GoodsServer.start(activity.getString(R.string.api_base_url));
        try {
            tap(R.id.linear_personal_update);
            // peek leaves the intent in place for getNextStartedActivity to take on the next line.
            GoodsListsTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent download = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // With the installed version as shipped, the check opens a view intent on the server's
            // download address.
            assertEquals("https://shoppingguide.example.com/download/shoppingguide-2.apk", download.getDataString());

            // Raising the installed versionCode to 2 makes the same answer count as not newer.
            shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
            // Nothing starts at tap time; the result arrives later as this test's first toast,
            // saying the app is newest.
            assertNull(tap(R.id.linear_personal_update));
            GoodsListsTest.await(() -> ShadowToast.shownToastCount() == 1);
            assertEquals(activity.getString(R.string.update_newest), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped before the last tap, so that check cannot reach a server.
            server.stop();
        }
        tap(R.id.linear_personal_update);
        // The failed check shows the error reminder as the second toast and starts no activity.
        GoodsListsTest.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(activity.getString(R.string.error_reminder), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
