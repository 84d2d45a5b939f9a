/*
 * Shows the shopping cart as a web page in an AdvancedWebView. The web view and its title label
 * live in static fields so that the static handleBackKey can walk the page history; inflateLayout
 * sets them and onDestroyView clears them, along with any pending load. inflateLayout marks the
 * fragment prepared and calls lazyLoad, which, once the page is also visible, posts a delayed
 * message that makes messageHandler load cartUrl. The WebViewClient from initListeners shows load
 * progress, keeps the title current, clears history on cart pages and hands non-web links to a
 * matching installed app. cartFlag, set by that client and by the reload row, decides whether the
 * next back press stays inside the page.
 */
package com.calmetro.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app149679.R;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.util.LogUtil;
import com.calmetro.shoppingguide.util.PackageUtils;
import com.calmetro.shoppingguide.util.WebLoadingUtils;

import im.delight.android.webview.AdvancedWebView;

/**
 * 购物车页面
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    // WebView控件
    private static AdvancedWebView webView;
    // WebView的title
    private static TextView titleView;
    // 购物车的URL(动态的)
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    // 为true时返回键不在网页内后退
    private static boolean cartFlag = false;

    // 重新加载购物车
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    // 刷新控件Layout/刷新按钮
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    // 网页加载进度条
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    /**
     * Read in this class only as an argument to WebLoadingUtils.handlePageStarted in
     * onPageStarted.
     */
    @Bind(R.id.tv_fix)
    TextView tvFix;

    /**
     * 功能/Function: 加载购物车链接
     */
    private void loadCartUrl() {
        // A null or empty cartUrl loads nothing.
        if (cartUrl != null && !"".equals(cartUrl)) {
            if (cartUrl.startsWith("http://")
                    || cartUrl.startsWith("https://")) {
                webView.loadUrl(cartUrl);
            } else if (cartUrl.startsWith("www.")
                    || cartUrl.startsWith("m.")
                    || cartUrl.startsWith("h5.")) {
                cartUrl = "http://" + cartUrl;
                webView.loadUrl(cartUrl);
            } else {
                // Any other value, such as a custom scheme, is passed to loadUrl unchanged.
                webView.loadUrl(cartUrl);
            }
        }
    }

    /**
     * 延时加载购物车链接
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is bound to the looper of the thread that creates the
            // fragment. Message 0 loads the cart; 1 and every other value are ignored.
            if (msg.what == 0) {
                loadCartUrl();
            } else if (msg.what == 1) {
                // do nothing.
            }
        }
    };

    /**
     * 功能/Function: 返回上一级页面
     */
    private static void goBack() {
        // The static webView is null until inflateLayout runs and after onDestroyView, so back
        // handling must not run outside that time.
        LogUtil.debug("true---->?", String.valueOf(cartFlag));
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 功能/Function: 处理返回键/Handling the back button
     *
     * @param keyCode
     * @param event
     * @return true: 消耗掉监听事件false:不消耗监听事件
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Example: back key, with history and cartFlag false, goes back one page, shows the title
        // and returns true. Any other key, no history or cartFlag true falls to the else branch.
        // That branch clears cartFlag and returns false, so a set flag lets the next key event
        // pass to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !cartFlag) {
            goBack();
            titleView.setText(webView.getTitle());
            return true;
        } else {
            cartFlag = false;
            return false;
        }
    }


    /**
     * 功能/Function: 判断scheme对应的天猫/淘宝客户端是否已安装
     *
     * @param pkName String
     * @return 已安装返回true
     */
    private boolean isAppInstalled(String pkName) {
        boolean installed = false;
        // Only two scheme strings are recognised, each checked against one package name; any other
        // scheme gives false.
        if (pkName.equals("tmall")) {
            installed = PackageUtils.isInstalled("com.tmall.wireless");
        } else if (pkName.equals("taobao")) {
            installed = PackageUtils.isInstalled("com.taobao.taobao");
        }
        return installed;
    }


    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // isPrepared is cleared here, so the cart loads only once per inflateLayout. The load
            // runs 100 ms later through message 0.
            isPrepared = false;
            //进入购物车
            LogUtil.debug("Title", webView.getTitle() + "");
            messageHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void initListeners() {
        // 刷新
        linearShopCarTopRefresh.setOnClickListener(this);
        // 加载数据
        linearShopCarTopReload.setOnClickListener(this);
        // 设置AdvancedWebView的监听
        webView.setListener(getActivity(), this);
        // 设置WebViewClient监听器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String pageUrl = view.getUrl();

                // On the cart pages the history is cleared, so a back press cannot leave the cart
                // for an earlier page.
                if ((pageUrl.contains("http://h5.m.taobao.com/mlapp/cart.html"))
                        || (pageUrl.contains("h5.m.taobao.com/awp/base/cart.html"))
                        || (pageUrl.contains("h5.m.taobao.com/mlapp/cart.html"))) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebLoadingUtils.handlePageStarted(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // cartFlag is recomputed for every link: true only for the awp cart page and false
                // for anything else. It decides whether the next back press navigates inside the
                // page.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    cartFlag = true;
                } else {
                    cartFlag = false;
                }

                LogUtil.debug("url---->?", url + "");
                // Returning true tells the WebView not to load the link itself. A link not
                // starting with http: or https: becomes an ACTION_VIEW intent. That intent is
                // started only when isAppInstalled accepts its scheme; otherwise the link is
                // dropped.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                } else {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }
        });
        // 设置用于显示JavaScript对话框、favicons、title等的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is passed to the bar unscaled.
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    /**
     * The cart page has no presenter and drives the web view directly.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // The statics must be set before lazyLoad below, which reads webView's title.
        // initListeners also dereferences webView, so it needs them set as well.
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        // The pending cart load and the page's callbacks would reach the views unbound below, and
        // the static fields would keep this view tree and its activity.
        messageHandler.removeMessages(0);
        webView.destroy();
        webView = null;
        titleView = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Refresh reloads whatever page is current. The reload row sets cartFlag, so the next back
        // press is not spent inside the page. It also loads cartUrl at once, without the 100 ms
        // delay of lazyLoad, and drops the earlier history.
        switch (v.getId()) {
            // 刷新/Reload
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
            // 重新加载购物车
            case R.id.linear_shop_car_top_load_base:
                cartFlag = true;
                loadCartUrl();
                webView.clearHistory();
                break;
        }
    }

    /**
     * All five AdvancedWebView.Listener callbacks are empty, so download requests are ignored.
     * Progress, titles and link handling come from the clients set in initListeners.
     */
    @Override
    public void onPageStarted(String url, Bitmap picture) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }
}
