/*
 * Robolectric tests that run the app from the splash screen to WelcomeActivity. One serves a
 * notice from a local HTTP server bound to cloud_url's port and path, then checks the dialog over
 * the welcome screen and again after MainActivity's notice button. The other runs with nothing
 * listening and expects no dialog at all.
 */
package com.plugin.cloudapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import net.fusionapp.core.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.net.*;

@RunWith(RobolectricTestRunner.class)
public class CloudNoticeTest {

    /**
     * Drains the splash looper until the activity finishes. It then checks that the next started
     * activity is WelcomeActivity and creates it with that intent, which fires the lifecycle
     * callback.
     */
    private void startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!splash.isFinishing()) shadowOf(splash.getMainLooper()).runToEndOfTasks();
        Intent welcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
    }

    @Test
    public void welcomeAndMainButtonShowCloudNotice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        URL url = new URL(main.getString(R.string.cloud_url));
        // url.getPort() is -1 when the URL names no port, so cloud_url must give one explicitly.
        HttpServer cloud = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        cloud.createContext(url.getPath(), exchange -> {
            // A length of 0 selects chunked transfer, letting the body be written after the
            // headers.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("{\"message\": \"Down tonight\"}".getBytes());
            exchange.close();
        });
        cloud.start();
        startApp();
        cloud.stop(0);
        AlertDialog overWelcome = getLatestAlertDialog();
        assertEquals("Down tonight", shadowOf(overWelcome).getMessage().toString());
        main.findViewById(R.id.notice_button).performClick();
        // Proves the click opened a new dialog rather than leaving the welcome one as latest.
        assertNotSame(overWelcome, getLatestAlertDialog());
        assertEquals("Down tonight", shadowOf(getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void welcomeOpensWithoutNoticeWhenCloudIsDown() {
        startApp();
        // With no server listening, the fetch fails and bmCloudBean stays null, so showDialog
        // opens nothing.
        assertNull(getLatestAlertDialog());
    }
}
