/* Stand-in for the Audience Network SDK's full-screen ad host activity (the ad SDK is not served): only the
 * accessors through which the SDK's activity proxy (app.dispatch2.MultiRoleHandler) reaches the Activity methods. */
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Each static accessor calls the matching Activity super method directly. This stub overrides no
 * lifecycle method, so nothing is handed to an AudienceNetworkActivityApi proxy, unlike the SDK's
 * activity, which forwards its lifecycle calls to one.
 */
public class AudienceNetworkActivity extends Activity {

    public static void access$001(AudienceNetworkActivity a, Bundle bundle) { a.superOnCreate(bundle); }

    public static void access$101(AudienceNetworkActivity a) { a.superOnStart(); }

    public static void access$201(AudienceNetworkActivity a) { a.superOnPause(); }

    public static void access$301(AudienceNetworkActivity a) { a.superOnResume(); }

    public static void access$401(AudienceNetworkActivity a) { a.superOnStop(); }

    public static void access$501(AudienceNetworkActivity a, Bundle outState) { a.superOnSaveInstanceState(outState); }

    public static void access$601(AudienceNetworkActivity a) { a.superFinish(); }

    public static void access$701(AudienceNetworkActivity a) { a.superOnDestroy(); }

    public static void access$801(AudienceNetworkActivity a) { a.superOnBackPressed(); }

    public static void access$901(AudienceNetworkActivity a, Configuration c) { a.superOnConfigurationChanged(c); }

    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) { return a.superOnTouchEvent(e); }

    public static void access$1101(AudienceNetworkActivity a, int requestCode, int resultCode, Intent data) {
        a.superOnActivityResult(requestCode, resultCode, data);
    }

    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer,
            String[] args) {
        a.superDump(prefix, fd, writer, args);
    }

    private void superOnCreate(Bundle bundle) { super.onCreate(bundle); }

    private void superOnStart() { super.onStart(); }

    private void superOnPause() { super.onPause(); }

    private void superOnResume() { super.onResume(); }

    private void superOnStop() { super.onStop(); }

    private void superOnSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); }

    private void superFinish() { super.finish(); }

    private void superOnDestroy() { super.onDestroy(); }

    private void superOnBackPressed() { super.onBackPressed(); }

    private void superOnConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); }

    private boolean superOnTouchEvent(MotionEvent e) { return super.onTouchEvent(e); }

    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }
}
