/*
 * Background service that owns the floating lookup window. onCreate publishes itself in the static
 * instance, starts a ScreenStateTracker, builds the FloatingWindow on it, and registers a
 * SharedReceiver for local "foreground" broadcasts. onDestroy undoes these in reverse order and
 * clears instance, so ShareActivity then finds no service. Binding is not offered.
 */
package com.solrivo.android.main.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.work.impl.constraints.trackers.SharedReceiver;

import broadcast.LocalBroadcaster;
import overlay.FloatingWindow;
import screen.ScreenStateTracker;

public class DictionaryService extends Service {
    public static DictionaryService instance;
    public FloatingWindow floatingWindow;
    public ScreenStateTracker screen;
    SharedReceiver stateReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screen = new ScreenStateTracker(this);
        floatingWindow = new FloatingWindow(this, screen);
        stateReceiver = new SharedReceiver(4, this);
        LocalBroadcaster.getInstance(this).registerReceiver(stateReceiver, new IntentFilter("foreground"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcaster.getInstance(this).unregisterReceiver(stateReceiver);
        screen.stop(this);
        floatingWindow.windowManager.removeView(floatingWindow.rootView);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
