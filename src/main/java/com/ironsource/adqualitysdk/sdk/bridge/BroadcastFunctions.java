/*
 * Bridge functions that register and unregister broadcast receivers through a manager object
 * ReflectionHelper builds from a Context, plus small accessors for Pair halves, a VideoView
 * listener and elapsed time. No manager is cached: each call builds one from its own Context
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class BroadcastFunctions extends BridgeArgs {

    public static Object getVideoViewInfo(List<Object> args) {
        return ListenerFactory.create(getArg(args, 0, VideoView.class));
    }

    /**
     * Arguments are the context, the receiver and the filter, in that order.
     */
    public static Object registerReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        IntentFilter filter = getArg(args, 2, IntentFilter.class);
        Object broadcastManager = ReflectionHelper.createInstance(context);
        ReflectionHelper.registerReceiver(broadcastManager, receiver, filter);
        return null;
    }

    public static Object getBroadcastManager(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        return ReflectionHelper.createInstance(context);
    }

    /**
     * Takes the context and the receiver at indices 0 and 1.
     */
    public static Object unregisterReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        Object broadcastManager = ReflectionHelper.createInstance(context);
        ReflectionHelper.unregisterReceiver(broadcastManager, receiver);
        return null;
    }

    public static Object getPairSecond(List<Object> args) {
        // A null pair throws NullPointerException on the field access below; getPairFirst does the
        // same.
        Pair<?, ?> pair = getArg(args, 0, Pair.class);
        return pair.second;
    }

    public static Object getPairFirst(List<Object> args) {
        Pair<?, ?> pair = getArg(args, 0, Pair.class);
        return pair.first;
    }

    public static long getElapsedTime() {
        return DeviceInfo2.getElapsed();
    }
}
