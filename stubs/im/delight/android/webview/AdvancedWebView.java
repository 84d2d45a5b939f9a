/*
 * Stand-in for the AdvancedWebView library, which no registry here serves: only what the app calls.
 * A WebView that reports page events to a Listener until the app sets a WebViewClient of its own.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        /** A page finished loading. */
        void onPageFinished(String url);

        /** A link left the web (a non-http scheme) and is not loaded here. */
        void onExternalPageRequest(String url);
    }

    private Listener listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AdvancedWebView.this.listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AdvancedWebView.this.listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AdvancedWebView.this.listener.onPageError(error.getErrorCode(),
                        String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                AdvancedWebView.this.listener.onExternalPageRequest(url);
                return true;
            }
        });
        setDownloadListener((url, userAgent, disposition, mimeType, length) -> this.listener.onDownloadRequested(
                url, URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent));
    }
}
