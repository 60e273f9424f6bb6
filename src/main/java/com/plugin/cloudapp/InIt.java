/*
 * Fetches a JSON notice from the URL in the cloud_url string resource on a background thread,
 * publishes it in volatile statics, and shows its "message" in a dialog whenever a WelcomeActivity
 * is created. init must run before httpUrl, because httpUrl reads cloudUrl. setListener's callback
 * reads whatever bmCloudBean holds at that moment. isHttpBack tells other threads when the fetch
 * has finished.
 */
package com.plugin.cloudapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import net.fusionapp.core.WelcomeActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class InIt {

    /**
     * Written on the worker thread after bmCloudBean, so a thread that sees true also sees that
     * fetch's bean.
     */
    static volatile boolean isHttpBack;
    // null when the last fetch failed
    static volatile JSONObject bmCloudBean;

    private static String cloudUrl;

    static void init(Context context) {
        cloudUrl = context.getString(R.string.cloud_url);
    }

    static void httpUrl(Context context) {
        // Cleared before the thread starts, so a caller polling the flag never takes the previous
        // fetch's completion for this one.
        isHttpBack = false;
        new Thread(() -> {
            JSONObject bean = null;
            try (InputStream in = new URL(cloudUrl).openStream()) {
                // The "\\A" delimiter makes next() return the whole body as one token. An empty
                // body throws NoSuchElementException and bad JSON throws JSONException; both are
                // caught, leaving bean null.
                bean = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
            }
            // Set even on failure, so a failed fetch replaces an older notice with null rather
            // than leaving it shown.
            bmCloudBean = bean;
            isHttpBack = true;
        }).start();
    }

    static void setListener(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof WelcomeActivity) {
                    // A null bean shows nothing.
                    showDialog(activity, bmCloudBean);
                }
            }

            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    static void showDialog(Activity activity, JSONObject bean) {
        if (bean != null) {
            // optString gives "" for a missing "message" key, so such a payload still opens a
            // dialog, with empty text.
            new AlertDialog.Builder(activity).setMessage(bean.optString("message")).show();
        }
    }
}
