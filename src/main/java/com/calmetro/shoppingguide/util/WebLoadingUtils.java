package com.calmetro.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebLoadingUtils {

    /**
     * On the cart page the "back to cart" layout hides and tvFix shows; on any other page it is the
     * other way round.
     */
    public static void handlePageStarted(Activity activity, String url, WebView webView,
                                         LinearLayout reloadLayout, TextView tvFix) {
        boolean onCart = url != null && (url.contains("h5.m.taobao.com/mlapp/cart.html")
                || url.contains("h5.m.taobao.com/awp/base/cart.html"));
        reloadLayout.setVisibility(onCart ? View.GONE : View.VISIBLE);
        tvFix.setVisibility(onCart ? View.VISIBLE : View.GONE);
    }
}
