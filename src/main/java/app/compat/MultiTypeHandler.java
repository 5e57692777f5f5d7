/*
 * Packs many unrelated callback roles into one class: the int type selects the role an instance
 * plays, and target holds the object that role casts and acts on. Methods such as updateSelection,
 * onDismiss, onAdLoaded, onFinishRequested and onPlaylistLoaded switch on type. Most others assume
 * a single target kind and cast directly. Several constructors set type themselves and build
 * target from their arguments, while the (Object, int) constructor takes both from the caller.
 * Type and target must be paired correctly, because a mismatch shows up only as a
 * ClassCastException when the callback fires.
 */
package app.compat;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.concurrent.CompletableFuture;



import android.content.ClipDescription;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapter.media.ArtistAdapter;
import app.adapter.media.MusicListAdapter2;
import ads.AdLoadListener;
import app.ads2.BannerAdView2;
import app.ads3.BannerAdController;
import scar.LoadCallback;
import comparators.ListComparator;
import app.music.dialog.DismissCallback;
import app.ads4.NetworkInterstitialAdapter;
import app.ads.callback.AdCallback;
import config.AdConfig;
import app.listeners.PermissionPromptActions;
import app.music.presenter.ArtistListLoader;
import app.music.presenter.FolderListLoader;
import app.music.ui.ArtistClickHandler;
import app.music.ui.PlaylistFragment;
import app.music.ui.SongListFragment;
import app.nativead.NativeAdHolder;
import app.base.presenter.BasePresenter;
import sorting.SortListener;
import app.search.adapter.VideoListAdapter;
import presenter.VideoListPresenter;
import presenter.VideoPlaylistPresenter;
import views.BaseView;
import views.VideoListView;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.facebook.FacebookSdk;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.NativeAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessageAdapter;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;

import pvm.hd.video.player.AppClass;
import pvm.hd.video.player.activity.HomeActivity;
import pvm.hd.video.player.activity.PermissionActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist;
import pvm.hd.video.player.fragment.video.VideoListFragment;
import pvm.hd.video.player.gradient.GradientImageView;
import pvm.hd.video.player.model.music.MusicPlaylist;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


public class MultiTypeHandler implements WebMessageListenerBoundaryInterface, DismissCallback, SortListener, LoadCallback, OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, AdLoadListener, ModelLoaderFactory, Encoder, Callback, DataRewinder, PAGInterstitialAdInteractionListener, NativeAdListener, AdCallback, BiddingTokenCallback, Subtitle, MenuPresenter.Callback {
    /**
     * Role selector; being final, an instance keeps one role for its whole life.
     */
    public final int type;
    /**
     * Stored as Object and cast at each use; its real class depends on type and on which
     * constructor built the instance.
     */
    public Object target;

    public MultiTypeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void updateSelection(int pos, boolean order) {
        switch (type) {
            default:
                VideoListAdapter adapter = ((VideoListFragment) target).adapter;
                if (adapter.sortType != pos || adapter.sortAscending != order) {
                    // The adapter fields are stored before sorting and the notify call comes last,
                    // so the redraw sees both the new order and matching sort state.
                    adapter.sortType = pos;
                    adapter.sortAscending = order;
                    VideoListAdapter.sortList(pos, AppUtils.videoItems, order);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                MusicListAdapter2 adapter2 = ((SongListFragment) target).adapter;
                if (adapter2.sortType != pos || adapter2.sortAscending != order) {
                    adapter2.sortType = pos;
                    adapter2.sortAscending = order;
                    MusicListAdapter2.sortList(pos, AppUtils.musicItems, order);
                    adapter2.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void teardown() {

    }

    @Override
    public void cleanup() {
    }

    @Override
    public void onDismiss() {

        switch (type) {
            case 2:
                ArtistClickHandler fragment = (ArtistClickHandler) target;
                BasePresenter presenterS = fragment.presenter;
                // A null presenter skips the reload rather than throwing.
                if(presenterS != null){
                    ((ArtistListLoader)presenterS).loadArtists();
                }
                break;
            default:
                VideoListFragment fragment1 = (VideoListFragment) target;
                BasePresenter presenter = fragment1.presenter;
                if(presenter != null){
                    ((VideoListPresenter)presenter).loadVideos();
                }
                break;
            case 4:
                PlaylistFragment fragment2 = (PlaylistFragment) target;
                BasePresenter presenter2 = fragment2.presenter;
                if(presenter2 != null){
                    ((FolderListLoader)presenter2).loadFolders();
                }
                break;
        }
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        return j >= 0 ? -1 : 0;
    }

    @Override
    public long getEventTime(int i) {
        // Index 0 is the only valid one, matching the count of 1 from getEventTimeCount; any other
        // index fails the argument check.
        Assertions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public List<Cue> getCues(long j) {
        // Before time 0 no cues apply; from 0 onward target itself is returned as the cue list
        // through an unchecked cast.
        return j >= 0 ? (List) target : Collections.EMPTY_LIST;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory b) {
        // Delegates to the StreamFactory in target, such as the one the int constructor creates
        // for type 16.
        return ((com.bumptech.glide.load.model.DataUrlLoader.StreamFactory) target).build(b);
    }

    @Override
    public boolean encode(Object model, File file, Options options) {
        InputStream inputStream = (InputStream) model;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // Asks for 65536 bytes (64 KiB); only the first read bytes of each chunk are written, so
        // leftover contents of a reused array never reach the file.
        byte[] buffer = arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // Set only after the explicit close, so an IOException raised while closing still
            // makes the method return false.
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG; when that tag is not loggable, the failure is silent apart
            // from the false result.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The finally block closes the stream again on the error path and hands the buffer
            // back to the pool whether copying failed or not.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void onFinishRequested() {
        // Type 14 opens HomeActivity from the permission screen and finishes that screen. Every
        // other type resumes the VideoPlayerActivity held in target through continueAfterAd.
        switch (type) {
            default:
                VideoPlayerActivity player = VideoPlayerActivity.instance;
                ((VideoPlayerActivity) target).continueAfterAd();
                break;
            case 14:
                PermissionPromptActions actions = (PermissionPromptActions) target;
                PermissionActivity activity = actions.activity;
                activity.startActivity(new Intent(activity.context, HomeActivity.class));
                activity.finish();
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        // Type 18 shows the banner's current ad in its container only if that ad reports loaded,
        // and otherwise just logs. Every other type stores the loaded ad in the registry's adsMap
        // under its key's id.
        switch (type) {
            case 18:
                BannerAdView2 adView = (BannerAdView2) target;
                BannerAdController displayAdView = adView.currentAd;
                if (displayAdView.isAdLoaded()) {
                    Log.d("MyBannerAds", "Loaded displayAdView: ");
                    displayAdView.showIn(adView.container);
                } else {
                    Log.d("MyBannerAds", "NotLoaded displayAdView: ");
                }
                break;
            default:
                scar.AdRecord loadResponse = (scar.AdRecord) target;
                ((scar.AdRegistry) loadResponse.registry).adsMap.put(((scar.AdKey) loadResponse.key).id, (scar.LoadedAd) loadResponse.ad);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(BaseAd basePlacement, VungleError baseAdError) {
        // Marks the native holder as not loaded and notifies its listener if one is set.
        // removeCallbacksAndMessages(null) then drops every pending message on the timeout
        // handler, so no timeout runs after a result has arrived.
        NativeAdHolder nh = ((NativeAdHolder) target);
        nh.adLoaded = false;
        if (nh.listener != null) {
            nh.listener.onAdFailed();
        }
        if (nh.timeoutHandler != null) nh.timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdLoaded(BaseAd basePlacement) {
        // Mirrors the failure path but flags the ad as loaded and reports success; the timeout
        // handler is cleared in both outcomes.
        NativeAdHolder nh = ((NativeAdHolder) target);
        nh.adLoaded = true;
        if (nh.listener != null) {
            nh.listener.onAdLoaded();
        }
        if (nh.timeoutHandler != null) nh.timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {

    }

    @Override
    public void onAdStart(BaseAd baseAd) {

    }

    @Override
    public void onAdClicked(BaseAd baseAd) {

    }

    @Override
    public void onAdImpression(BaseAd baseAd) {

    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {

    }

    @Override
    public void onAdClicked() {

    }

    //    WebMessageListenerBoundaryInterface
    @Override
    public void onPostMessage(WebView view, InvocationHandler messagePayload, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        // Payload and reply proxy arrive as raw InvocationHandler boundary objects. They are
        // converted to WebMessageCompat and JavaScriptReplyProxy before the WebMessageListener in
        // target receives them.
        WebMessageBoundaryInterface sdk = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, messagePayload);
        WebMessageCompat message = WebMessageAdapter.webMessageCompatFromBoundaryInterface(sdk);
        JavaScriptReplyProxy peerCompat = JavaScriptReplyProxyImpl.forInvocationHandler(replyProxy);
        ((WebViewCompat.WebMessageListener) target).onPostMessage(view, message, sourceOrigin, isMainFrame, peerCompat);
    }

    //    S9.g_2
    @Override
    public void onFailure(Call task, Throwable error) {
        ((CompletableFuture) target).completeExceptionally(error);
    }

    @Override
    public void onResponse(Call task, Response result) {
        ((CompletableFuture) target).complete(result);
    }

    @Override
    public Object rewindAndGet() {
        // Resetting the position to 0 lets the same ByteBuffer be read again from the start; the
        // limit and contents stay as they were.
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    // WebMessageListenerBoundaryInterface

    @Override
    public String[] getSupportedFeatures() {
        // Declares WEB_MESSAGE_LISTENER to the WebView boundary layer, the feature served by
        // onPostMessage.
        return new String[]{"WEB_MESSAGE_LISTENER"};
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Passes panel id 108 and the menu to the window callback, the same id onOpenSubMenu uses;
        // a window without a callback ignores the close.
        Window.Callback callback = ((Window) target).getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd basePlacement, VungleError baseAdError) {
        NativeAdHolder nh = ((NativeAdHolder) target);
        nh.adLoaded = false;
        if (nh.listener != null) {
            nh.listener.onAdFailed();
        }
        if (nh.timeoutHandler != null) nh.timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBiddingTokenCollected(String token) {
        ((SignalCallbacks) target).onSuccess(token);
    }

    // Shows the current banner source, or moves on to the next one when it has no ad ready
    public void showNextAd() {
        BannerAdView2 adView = (BannerAdView2) target;
        // Hides the container once index has passed the end of adList or AdConfig.adsEnabled is
        // false.
        if (adView.index < adView.adList.size() && AdConfig.adsEnabled) {
            adView.currentAd = (BannerAdController) adView.adList.get(adView.index);
            if (adView.currentAd.isAdLoaded()) {
                adView.currentAd.showIn(adView.container);
            } else {
                Log.d("MyBannerAds", "showNextAd: " + adView.index + "==" + adView.currentAd.getClass().getName() + " Size:" + adView.adList.size());
                // Example: adList of 3 with index 1 not ready; index becomes 2, still below 3, so
                // loadNextAd runs. Had index reached 3, the container would be hidden instead.
                adView.index++;
                if (adView.index < adView.adList.size() && AdConfig.adsEnabled) {
                    adView.loadNextAd();
                } else {
                    adView.container.setVisibility(View.GONE);
                }
            }
        } else {
            adView.container.setVisibility(View.GONE);
        }
    }

    // TabLayoutMediator.TabConfigurationStrategy
    @Override
    public void onConfigureTab(TabLayout.Tab holder, int iconType) {
        // Gives each tab a custom view inflated from a layout and colors its GradientImageView
        // from the activity's theme helper. The icon is chosen by the tab position passed in
        // iconType.
        HomeActivity activity = (HomeActivity) target;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(2131558554, null);
        GradientImageView tabIcon = view.findViewById(2131362286);
        ThemeHelper themeInstance = activity.themeColors;
        tabIcon.setIconStartColor(themeInstance.iconStartColor);
        tabIcon.setIconEndColor(themeInstance.iconEndColor);
        tabIcon.setIconNormalColor(themeInstance.iconNormalColor);
        int iconResId = 0;
        switch (iconType) {
            case 0:
                iconResId = 2131231131;
                break;
            case 1:
                iconResId = 2131231129;
                break;
            case 2:
                iconResId = 2131231130;
                break;
        }
        // Zero means the position was not 0, 1 or 2, so the layout's own icon is kept.
        if (iconResId != 0) {
            tabIcon.setIconResource(iconResId);
        }
        holder.setCustomView(view);
    }

    public void onPlaylistLoaded(List playlists) {

        // Hands a loaded list to the view held by the loader in target: type 7 for artists, type 8
        // for music playlists, any other type for video playlists. Each branch does nothing when
        // that view is null.
        switch (type) {
            case 7: {
                BaseView fragment = (BaseView) ((ArtistListLoader) target).view;
                if (fragment != null) {
                    ArtistClickHandler fragment2 = (ArtistClickHandler) fragment;
                    fragment2.progressBar.setVisibility(View.GONE);
                    fragment2.contentLayout.setVisibility(View.VISIBLE);
                    fragment2.swipeRefreshLayout.setRefreshing(false);
                    // The title joins a heading string with a count-formatted string; here the
                    // count is the raw number of artists.
                    String title = fragment2.getString(2131886119) + " " + fragment2.getString(2131886796, playlists.size());
                    fragment2.titleText.setText(title);

                    ArtistAdapter adapter = fragment2.adapter;
                    if (adapter != null) {
                        adapter.artists = playlists;
                        // The adapter keeps the same list object, so sorting right after
                        // assignment also reorders the caller's list, and the adapter sees the
                        // ListComparator(7) order when notified.
                        Collections.sort(playlists, new ListComparator(7));
                        adapter.notifyDataSetChanged();
                    }

                    // Show this view only when the list has more than 2 items
                    if (playlists.size() > 2) {
                        fragment2.rootView.findViewById(2131361875).setVisibility(View.VISIBLE);
                    } else {
                        fragment2.rootView.findViewById(2131361875).setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 8: {
                BaseView fragment1 = (BaseView) ((FolderListLoader) target).view;
                if (fragment1 != null) {
                    PlaylistFragment fragment2 = (PlaylistFragment) fragment1;
                    fragment2.progressBar.setVisibility(View.GONE);
                    fragment2.recyclerView.setVisibility(View.VISIBLE);
                    fragment2.swipeRefresh.setRefreshing(false);

                    List<MusicPlaylist> musicPlaylists = new ArrayList<>();
                    // A blank MusicPlaylist goes first, so the title count is one higher than the
                    // number loaded: 3 loaded playlists give a count of 4.
                    musicPlaylists.add(new MusicPlaylist());
                    musicPlaylists.addAll(playlists);
                    String title = fragment2.getString(2131886123) + " " + fragment2.getString(2131886796, musicPlaylists.size());
                    fragment2.titleText.setText(title);

                    app.adapter.media.PlaylistItemBinder adapter = fragment2.playlistAdapter;
                    if (adapter != null) {
                        adapter.setItems(musicPlaylists);
                    }

                    // Show this view only when the list has more than 2 items
                    if (playlists.size() > 2) {
                        // The test uses the loaded count without the blank first entry: 3 loaded
                        // (4 rows) shows the view, 2 loaded (3 rows) hides it.
                        fragment2.rootView.findViewById(2131361875).setVisibility(View.VISIBLE);
                    } else {
                        fragment2.rootView.findViewById(2131361875).setVisibility(View.GONE);
                    }
                }
                break;
            }
            default: {
                BaseView fragment3 = (BaseView) ((VideoPlaylistPresenter) target).view;
                // Video playlists go straight to the dialog's showVideos with no progress or title
                // updates here.
                if (fragment3 != null) {
                    ((DialogFragmentVideoPlaylist) (VideoListView) fragment3).showVideos(playlists);
                }
                break;
            }
        }
    }


    //    PAGInterstitialAdInteractionListener
    @Override
    public void onAdShowed() {
        // Set true when the interstitial is shown and back to false in onAdDismissed.
        AppClass.canShowAds = true;
        Log.d("MyInterAds Pangle", "Pangle ad was shown.");
    }


    //    PAGInterstitialAdInteractionListener
    @Override
    public void onAdDismissed() {
        // After dismissal, the listener of the adapter in target is told to continue, leading to
        // an onFinishRequested callback.
        AppClass.canShowAds = false;
        ((NetworkInterstitialAdapter) target).listener.onFinishRequested();
        Log.d("MyInterAds Pangle", "Pangle ad was dismissed.");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Drawing is skipped only when there is no top inset and no background. Example: top inset
        // 24 keeps drawing; top 0 with a null background calls setWillNotDraw(true). The insets
        // are returned unconsumed.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        boolean drawStatusBar = insets.getSystemWindowInsetTop() > 0;
        coordinatorLayout.setWillNotDraw(!drawStatusBar && coordinatorLayout.getBackground() == null);
        coordinatorLayout.requestLayout();
        return insets;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Returns true whether or not the window has a callback to notify.
        Window.Callback callback = ((Window) target).getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Builds a dialog Uri from the name str and stores it as target. Names in the built list use
     * the fixed host string and the path /dialog/<name>; any other name uses the SDK's dialog
     * authority, with the Graph API version placed before /dialog/. A null bundle is replaced by
     * an empty one before it is passed to buildUri.
     */
    public MultiTypeHandler(String str, Bundle bundle) {
        type = 25;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Codes 1 and 2 map to the two dialog names that str is matched against.
        int[] dialogTypes = {1, 2};
        List<String> list = new ArrayList<>(dialogTypes.length);
        for (int dialogType : dialogTypes) {
            if (dialogType == 1) {
                list.add("context_choose");
            } else if (dialogType == 2) {
                list.add("join_tournament");
            } else {
                throw null;
            }
        }
        Uri uri;
        if (list.contains(str)) {
            // Formatting "%s" with a one-element array yields just the host string; str
            // "join_tournament" gives the path /dialog/join_tournament.
            uri = Utility.buildUri(String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1)), "/dialog/".concat(str), bundle);
        } else {
            // Example: str "feed" gives the path formed by the Graph API version followed by
            // /dialog/feed.
            uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + str, bundle);
        }
        target = uri;
    }
    public MultiTypeHandler(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // Type 23 wraps the content Uri, its ClipDescription and the link Uri in an
        // InputContentInfoCompat.
        type = 23;
        target = new androidx.core.view.inputmethod.InputContentInfoCompat(uri, clipDescription, uri2);
    }
    public MultiTypeHandler(com.google.android.exoplayer2.audio.AudioAttributes attrs) {
        type = 1;
        // Copies the ExoPlayer content type, flags and usage into a platform builder. Capture
        // policy is added only from API 29 and spatialization behavior only from API 32, the
        // levels that introduced those builder methods.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attrs.contentType).setFlags(attrs.flags).setUsage(attrs.usage);
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 29) {
            builder.setAllowedCapturePolicy(attrs.allowedCapturePolicy);
        }
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 32) {
            builder.setSpatializationBehavior(attrs.spatializationBehavior);
        }
        target = builder.build();
    }
    public MultiTypeHandler(boolean initialValue) {
        type = 28;
        // Type 28 holds the given starting value in an AtomicBoolean.
        target = new AtomicBoolean(initialValue);
    }
    public MultiTypeHandler(int i) {
        this.type = i;
        // Only types 12 and 16 get a target here: an empty ArrayDeque or a new StreamFactory. Any
        // other type leaves target null.
        switch (i){
            case 12:
                target = new ArrayDeque<>();
                break;
            case 16:
                target = new com.bumptech.glide.load.model.DataUrlLoader.StreamFactory<>();
                break;
        }
    }


}
