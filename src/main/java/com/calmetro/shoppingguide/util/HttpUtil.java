/*
 * Builds a GET address from the api_base_url string, a path and name/value pairs, fetches it on a
 * new thread with ten-second connect and read timeouts, and posts the outcome to the main looper.
 * read turns a non-200 status or any IOException into a logged null; deliver then parses the body
 * as a JSONObject for onSuccess, and falls back to onFailure when the body is null, is not a JSON
 * object, or onSuccess itself throws JSONException. Both callbacks run on the main thread.
 */
package com.calmetro.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dataoke.shoppingguide.app149679.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the goods server (the api_base_url setting) for a path off the main thread and hands its
 * JSON answer, or the failure, back on the main thread.
 */
public class HttpUtil {

    /**
     * Both methods are called from a Runnable posted to the main looper, so they may touch views
     * directly.
     */
    public interface Callback {

        /** A JSONException thrown here counts as a bad answer and ends in onFailure. */
        void onSuccess(JSONObject answer) throws JSONException;

        void onFailure();
    }

    /**
     * params are name, value pairs; a pair with an empty value is left out.
     */
    public static void get(Context context, String path, final Callback callback, String... params) {
        // Names are appended as given; only values are URL-encoded.
        StringBuilder url = new StringBuilder(context.getString(R.string.api_base_url)).append(path);
        try {
            // params.length must be even: with an odd count the last name has no partner and
            // params[i + 1] throws.
            for (int i = 0; i < params.length; i += 2) {
                if (!TextUtils.isEmpty(params[i + 1])) {
                    // The first kept pair opens the query with '?' and later ones use '&'; if path
                    // already holds a '?', every pair uses '&'. For example, path "goods" with
                    // ("cid","3","page","","sort","price") gives base + "goods?cid=3&sort=price".
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(params[i]).append('=')
                            .append(URLEncoder.encode(params[i + 1], "UTF-8"));
                }
            }
        } catch (IOException e) {
            // URLEncoder.encode declares UnsupportedEncodingException, an IOException, which UTF-8
            // does not raise, since every Java platform supports it; it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        final String address = url.toString();
        // The Handler is bound to the main looper explicitly, so results reach the main thread
        // whichever thread called get.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking network read runs on the worker thread; null here means the request
                // failed.
                final String body = read(address);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(address, body, callback);
                    }
                });
            }
        }).start();
    }

    private static String read(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200, including other 2xx codes, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[4096];
            // InputStream.read with a non-empty buffer returns -1 at end of stream and otherwise
            // at least one byte, so the loop ends only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response names.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.log("HttpUtil", address + " failed: " + e);
            // Returning null, not throwing, is how read tells deliver the request failed; the
            // cause is only logged.
            return null;
        } finally {
            // Runs on success and failure alike, so each connection is released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void deliver(String address, String body, Callback callback) {
        if (body != null) {
            try {
                // new JSONObject throws JSONException for text that is not a JSON object, such as
                // an HTML page or a top-level array; the return keeps onFailure from also running
                // after a successful onSuccess.
                callback.onSuccess(new JSONObject(body));
                return;
            } catch (JSONException e) {
                LogUtil.log("HttpUtil", address + " gave a bad answer: " + e);
            }
        }
        // Reached for a null body and for any JSONException, whether from parsing or from
        // onSuccess.
        callback.onFailure();
    }
}
