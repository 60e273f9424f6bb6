/*
 * Hands the base context to InIt and HostInit as soon as it is attached, then in onCreate
 * registers itself with InIt and calls HostInit's initplugin.
 */
package com.plugin.cloudapp;

import android.content.Context;

import com.plugin.advdidiplugin.HostInit;

import net.fusionapp.core.FusionApplication;

public class MyApplication extends FusionApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        InIt.init(base);
        HostInit.initBm(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        InIt.setListener(this);
        new HostInit().initplugin(this);
    }
}
