/*
 * Static hooks for click and touch listeners on views and for a MediaPlayer's prepared,
 * completion, error and seek-complete callbacks; each setter is overloaded for a wrapper callback
 * type and for a WebViewBridgeFunctions type. As shown, the create methods return null and the
 * setters do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

class ListenerFactory {
    /**
     * Takes a VideoView and returns a plain Object rather than a listener type.
     */
    static Object create(VideoView p0) { return null; }
    static View.OnClickListener createClickListener(View p0) { return null; }
    static View.OnTouchListener createTouchListener(View p0) { return null; }
    /**
     * The two overloads differ only in callback type, so passing null needs a cast to pick one;
     * the same holds for every setter pair below.
     */
    static void setClickListener(View p0, ViewClickHandler.ClickListener p1) {  }
    static void setClickListener(View p0, WebViewBridgeFunctions$14 p1) {  }
    static void setCompletionListener(MediaPlayer p0, CompletionListenerWrapper.CompletionCallback p1) {  }
    static void setCompletionListener(MediaPlayer p0, WebViewBridgeFunctions$10 p1) {  }
    static void setErrorListener(MediaPlayer p0, MediaErrorHandler.ErrorListener p1) {  }
    static void setErrorListener(MediaPlayer p0, WebViewBridgeFunctions$8 p1) {  }
    static void setPreparedListener(MediaPlayer p0, PreparedListenerWrapper.PreparedCallback p1) {  }
    static void setPreparedListener(MediaPlayer p0, WebViewBridgeFunctions$5 p1) {  }
    static void setSeekCompleteListener(MediaPlayer p0, SeekCompleteListenerWrapper.SeekCompleteCallback p1) {  }
    static void setSeekCompleteListener(MediaPlayer p0, WebViewBridgeFunctions$2 p1) {  }
    static void setTouchListener(View p0, ViewTouchHandler.TouchListener p1) {  }
    static void setTouchListener(View p0, WebViewBridgeFunctions$15 p1) {  }
}
