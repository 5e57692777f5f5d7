/* Stand-in for the Facebook Audience Network SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.facebook.ads.internal.api.MediaViewApi;

public class MediaView extends FrameLayout {
    /** What the view was made with (TimeoutRunnable's rebuild case reads it). */
    public static class ConstructorParams {
        private final Context context;

        public ConstructorParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    public final ConstructorParams mConstructorParams = new ConstructorParams(getContext());
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;

    public void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
