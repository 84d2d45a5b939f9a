/*
 * Maps row codes to pages opened in WebViewActivity and carries out the personal centre's local
 * actions. openPage and openWebPage turn a code into an index into one of two string-resource URL
 * tables. clearCache empties the cache directory and reports the size freed, and share sends the
 * app name and download link through a chooser. checkUpdate compares the server's versionCode with
 * the installed one. Every action works on the activity the view currently returns.
 */
package com.calmetro.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.calmetro.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.calmetro.shoppingguide.ui.activity.WebViewActivity;
import com.calmetro.shoppingguide.ui.fragment.view.PersonalFragmentView;
import com.calmetro.shoppingguide.util.HttpUtil;
import com.dataoke.shoppingguide.app149679.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The personal centre's actions: the Taobao pages (30001 cart, 30002 orders, 30003 logistics,
 * 30004 after-sale) and the app's own pages (20005 footprint, 20006 suggestion, 20007 customer
 * service, 20008 about us) in the in-app web page, clearing the cache, sharing and the update check.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    /**
     * Indexed by pageCode minus 30001, so the order must match the codes, from 30001 cart through
     * 30004 after-sale.
     */
    private static final int[] WEB_PAGE_URLS = {R.string.url_taobao_cart, R.string.url_taobao_orders,
            R.string.url_taobao_logistics, R.string.url_taobao_after_sale};
    /**
     * Indexed by pageCode minus 20005, from 20005 footprint through 20008 about us.
     */
    private static final int[] PAGE_URLS = {R.string.url_page_footprint, R.string.url_page_suggestion,
            R.string.url_page_service, R.string.url_page_about_us};

    private final PersonalFragmentView view;

    public PersonalPresenterImpl(PersonalFragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getTopLogo().setImageResource(R.drawable.ic_title_logo);
    }

    @Override
    public void openPage(int pageCode) {
        // For example, 20007 gives index 2, the customer service page, while 20009 gives 4 and
        // opens nothing.
        open(PAGE_URLS, pageCode - 20005);
    }

    @Override
    public void openWebPage(int pageCode) {
        open(WEB_PAGE_URLS, pageCode - 30001);
    }

    /** Opens urls[index] in the in-app web page; an index outside urls (an unknown code) opens nothing. */
    private void open(int[] urls, int index) {
        if (index < 0 || index >= urls.length) {
            return;
        }
        Activity activity = view.currentActivity();
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, activity.getString(urls[index])));
    }

    @Override
    public void clearCache() {
        Activity activity = view.currentActivity();
        // Only the contents of the app's internal cache directory are removed; the directory
        // itself stays.
        long freed = delete(activity.getCacheDir());
        Toast.makeText(activity, activity.getString(R.string.cache_cleared,
                Formatter.formatFileSize(activity, freed)), Toast.LENGTH_SHORT).show();
    }

    /** Deletes what the directory holds, keeping the directory; returns the bytes freed. */
    private static long delete(File directory) {
        long freed = 0;
        File[] files = directory.listFiles();
        // listFiles returns null for a directory it cannot read; that directory counts as empty
        // and frees 0 bytes.
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                // Recursing first empties the subdirectory so that its own delete below can
                // succeed. Its bytes are only those of the files inside, since no directory length
                // is added.
                freed += delete(file);
            } else {
                freed += file.length();
            }
            file.delete();
        }
        return freed;
    }

    @Override
    public void share() {
        Activity activity = view.currentActivity();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.share_text, activity.getString(R.string.app_name),
                        activity.getString(R.string.url_app_download)));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
    }

    /** Asks the goods server for the newest version; a newer one opens its download URL. */
    @Override
    public void checkUpdate() {
        final Activity activity = view.currentActivity();
        HttpUtil.get(activity, "version", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject answer) throws JSONException {
                int newest = answer.getInt("versionCode");
                String url = answer.getString("url");
                // For example, a server versionCode of 12 against an installed 11 opens the
                // download URL in whatever app handles it, while 11 or lower shows the up-to-date
                // toast.
                if (newest > installedVersion(activity)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(activity, R.string.error_reminder, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static int installedVersion(Activity activity) {
        try {
            // NameNotFoundException is rethrown unchecked, so onSuccess needs no handling for it.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
