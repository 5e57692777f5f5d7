/*
 * Exposes selected Inneractive ad SDK objects, values and classes to a bridge that looks them up
 * by name. getHandlers builds a map from decoded string keys to Handler2 callbacks; each callback
 * casts entries of its argument list and calls one public static accessor, which hands the actual
 * SDK call to a private helper. getClassByName turns decoded class names into SDK Class objects,
 * and getUnitDisplayType turns decoded names into UnitDisplayType constants. Every string key
 * comes from decodeString, which reads slices of the char table set up in the static initializer.
 * Most methods also update the two static counters, which every call and thread shares without
 * locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final BaseBridge subclass. The name given to the constructor goes straight to BaseBridge. The
 * overrides getHandlers, getClassByName and getSdkVersion hold all of its bridge logic, and the
 * static methods below do the work they hand off.
 */
public final class InneractiveAdapter
        extends BaseBridge {

  // Opaque control-flow counters
  private static int flowIndex;
  /**
   * Starts at 1, while flowIndex starts at 0. Every update takes a non-negative sum modulo 128, so
   * both counters always stay within 0..127. Example: flowOffset 1 plus 19 in readClickUrl gives
   * flowIndex 20.
   */
  private static int flowOffset = 1;
  // Packed character table that decodeString reads from
  private static char[] encodedChars;
  /**
   * Mixed into every decoded char as position * decodeKey. The cast back to char keeps only the
   * low 16 bits of the long XOR, so only the low bits of this key and of the position affect the
   * output.
   */
  private static long decodeKey;

  static {
    // 1352 is the table size every decodeString call must respect: offset plus length may not pass
    // 1352, or reading encodedChars[offset + position] throws ArrayIndexOutOfBoundsException.
    char[] chars = new char[1352];
    com.bytedance.sdk.openadsdk.component.reward.a_2.s("",
            "ISO-8859-1", chars, 0, 1352);
    // encodedChars is assigned only after the call on chars returns. The JVM runs this static
    // block once, before any static method of the class runs, so decodeString reads the array in
    // whatever state that call left it.
    encodedChars = chars;
    decodeKey = 8149557542161546217L;
  }

  /**
   * Passes the bridge name unchanged to BaseBridge; no Inneractive state is touched at
   * construction.
   */
  public InneractiveAdapter(String name) {
    super(name);
  }

  /**
   * Reads the click-through URL from the spot's current ad content. spot.getAdContent() must be
   * non-null, or the chained call throws NullPointerException. getClickUrl is its only caller.
   */
  private static String readClickUrl(InneractiveAdSpot spot) {
    flowIndex = (flowOffset + 19) % 128;
    String clickThroughUrl = spot.getAdContent().getClickThroughUrl();
    int i = flowOffset + 11;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return clickThroughUrl;
  }

  /**
   * Returns whichever unit controller the spot currently has selected, without checking or caching
   * it. getUnitController is its only caller.
   */
  private static InneractiveUnitController readUnitController(InneractiveAdSpot spot) {
    flowIndex = (flowOffset + 125) % 128;
    InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
    int i = flowIndex + 79;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      int trap = 64 / 0;
    }
    return selectedUnitController;
  }

  /**
   * Reports whether the spot's ad content is a video ad; it is reached only through isVideoAd,
   * which is the handler target.
   */
  private static boolean isVideoSpot(InneractiveAdSpot spot) {
    flowIndex = (flowOffset + 109) % 128;
    boolean videoAd = spot.getAdContent().isVideoAd();
    flowOffset = (flowIndex + 101) % 128;
    return videoAd;
  }

  /**
   * Public entry used by the unit-controller handler. It returns readUnitController's result
   * unchanged, so a spot with no selected controller yields whatever the SDK returns for that
   * state.
   */
  public static InneractiveUnitController getUnitController(InneractiveAdSpot spot) {
    int i = flowOffset + 71;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      readUnitController(spot);
      throw null;
    }
    InneractiveUnitController controller = readUnitController(spot);
    flowIndex = (flowOffset + 81) % 128;
    return controller;
  }

  /**
   * Returns the spot's ad content widened to Object; getAdContent is its only caller.
   */
  private static Object readAdContent(InneractiveAdSpot spot) {
    int i = flowOffset + 73;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      spot.getAdContent();
      throw null;
    }
    return spot.getAdContent();
  }

  /**
   * Returns the request the spot is currently processing, as the SDK holds it. getRequest is its
   * only caller.
   */
  private static InneractiveAdRequest readProcessedRequest(InneractiveAdSpot spot) {
    int i = flowIndex + 117;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      spot.getCurrentProcessedRequest();
      throw null;
    }
    InneractiveAdRequest currentProcessedRequest = spot.getCurrentProcessedRequest();
    flowIndex = (flowOffset + 57) % 128;
    return currentProcessedRequest;
  }

  /**
   * Exposes the MRAID web view resource id through getMraidViewId. It takes no arguments, so its
   * handler ignores the argument list it receives.
   */
  public static int getWebViewId() {
    int i = flowIndex + 89;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      getMraidViewId();
      throw null;
    }
    int viewId = getMraidViewId();
    flowIndex = (flowOffset + 111) % 128;
    return viewId;
  }

  /**
   * Public wrapper over getSpotId for the spot-id handler. The request must be non-null, because
   * getSpotId dereferences it.
   */
  public static String getRequestSpotId(InneractiveAdRequest request) {
    flowIndex = (flowOffset + 73) % 128;
    String requestSpotId = getSpotId(request);
    flowIndex = (flowOffset + 113) % 128;
    return requestSpotId;
  }

  /**
   * Returns the events listener currently held by a fullscreen video content controller, via
   * readEventsListener. It reads only; setEventsListener is the method that installs a listener.
   */
  public static InneractiveContentController.EventsListener getVideoEventsListener(InneractiveFullscreenVideoContentController controller) {
    flowIndex = (flowOffset + 85) % 128;
    InneractiveContentController.EventsListener listener = readEventsListener(controller);
    flowIndex = (flowOffset + 43) % 128;
    return listener;
  }

  /**
   * Target of the first handler registered in getHandlers. It returns the spot's current processed
   * request via readProcessedRequest.
   */
  public static InneractiveAdRequest getRequest(InneractiveAdSpot spot) {
    int i = flowIndex + 85;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      readProcessedRequest(spot);
      throw null;
    }
    InneractiveAdRequest request = readProcessedRequest(spot);
    flowIndex = (flowOffset + 109) % 128;
    return request;
  }

  /**
   * Returns the spot's ad content as a plain Object, through readAdContent.
   */
  public static Object getAdContent(InneractiveAdSpot spot) {
    flowIndex = (flowOffset + 55) % 128;
    Object adContent = readAdContent(spot);
    int i = flowOffset + 29;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return adContent;
  }

  /**
   * Maps an ad-view unit controller back to the spot that owns it, the reverse of
   * getUnitController's spot-to-controller direction.
   */
  public static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
    flowOffset = (flowIndex + 39) % 128;
    InneractiveAdSpot spot = getAdSpotOf(controller);
    flowOffset = (flowIndex + 15) % 128;
    return spot;
  }

  /**
   * Returns R.id.inneractive_webview_mraid, a constant from the SDK's generated R class, so the
   * value does not depend on the argument-free call site.
   */
  private static int getMraidViewId() {
    int i = flowOffset + 113;
    flowIndex = i % 128;
    int inneractive_webview_mraid;
    if (i % 2 != 0) {
      inneractive_webview_mraid = R.id.inneractive_webview_mraid;
      int trap = 1 / 0;
    } else {
      inneractive_webview_mraid = R.id.inneractive_webview_mraid;
    }
    int j = flowOffset + 121;
    flowIndex = j % 128;
    if (j % 2 != 0) {
      throw null;
    }
    return inneractive_webview_mraid;
  }

  /**
   * Maps a name to a UnitDisplayType in two passes. The first switch narrows the candidates by
   * String.hashCode, then confirms with equals against a decoded, interned name and sets index, or
   * sets -1 when the hash matches but the text does not. The second switch turns index into the
   * constant. The equals check after the hash keeps a different string with the same hash from
   * matching. Unknown names give null, and a null name throws NullPointerException at hashCode.
   */
  private static Enum parseUnitDisplayType(String name) {
    int hashCode = name.hashCode();
    // 6 is the VERTICAL slot. It is set up front because the -1201514634 case does not assign
    // index on its main match path.
    int index = 6;
    switch (hashCode) {
      case -2032180703:
        // Key, length and offset for each decoded name are computed from Android calls. For
        // example, getPackedPositionType(0L) returns 0 for a packed value whose top bit is clear,
        // so the offset here is 1345.
        if (name.equals(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 7,
                1345 - ExpandableListView.getPackedPositionType(0L)).intern())) {
          index = 7;
          break;
        }
        index = -1;
        break;
      case -1841345251: {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Negated test. The ternary is a signum of getPackedPositionForGroup(0), which is 0 for
        // group 0, so the key char is 48136. A mismatch exits with -1, and a match falls through
        // to index 5, SQUARE.
        if (!name.equals(decodeString((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                + 48136), 6 - (ViewConfiguration.getEdgeSlop() >> 16),
                (android.os.Process.myTid() >> 22) + 1331).intern())) {
          index = -1;
          break;
        }
        index = 5;
        break;
      }
      case -1372958932:
        if (name.equals(decodeString((char) (KeyEvent.keyCodeFromString("") + 55572), View.resolveSize(0, 0) + 12,
                1291 - KeyEvent.normalizeMetaState(0)).intern())) {
          index = 0;
          break;
        }
        index = -1;
        break;
      case -1201514634: {
        long uptimeMillis = SystemClock.uptimeMillis();
        if (name.equals(decodeString((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, View.MeasureSpec.getSize(0) + 1337)
                .intern())) {
          // On a match, the parity of this counter sum decides the index: when the sum is even,
          // index keeps its starting 6.
          int i = flowOffset + 101;
          flowIndex = i % 128;
          if (i % 2 != 0) {
            index = 70;
          }
          break;
        }
        index = -1;
        break;
      }
      case -77725029: {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float minVolume = AudioTrack.getMinVolume();
        if (name.equals(decodeString((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1303).intern())) {
          // This flowOffset write is counter bookkeeping only; the index chosen does not depend on
          // it.
          flowOffset = (flowIndex + 101) % 128;
          index = 1;
          break;
        }
        index = -1;
        break;
      }
      case 73622449:
        // Gravity.getAbsoluteGravity(0, 0) returns gravity 0 unchanged, since no relative flag is
        // set, and Color.argb(0, 0, 0, 0) is 0. So this name is decoded with key 0 and length 5.
        if (name.equals(decodeString((char) Gravity.getAbsoluteGravity(0, 0), Color.argb(0, 0, 0, 0) + 5,
                1311 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
          flowIndex = (flowOffset + 25) % 128;
          index = 2;
          break;
        }
        index = -1;
        break;
      case 543046670: {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (name.equals(decodeString((char) (48337 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                (ViewConfiguration.getScrollBarSize() >> 8) + 8,
                1323 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
          index = 4;
          break;
        }
        index = -1;
        break;
      }
      case 1951953708:
        // Negated test again: a mismatch exits with -1, and a match falls through to index 3,
        // BANNER.
        if (!name.equals(decodeString((char) (34852 - ExpandableListView.getPackedPositionGroup(0L)),
                TextUtils.lastIndexOf("", '0', 0) + 7, (ViewConfiguration.getTapTimeout() >> 16) + 1317)
                .intern())) {
          index = -1;
          break;
        }
        flowOffset = (flowIndex + 51) % 128;
        index = 3;
        break;
      default:
        index = -1;
        break;
    }

    // The index order here has no link to the hash order above. Indices 0 through 7 map one to one
    // onto eight constants, and any other index, including -1, gives null.
    switch (index) {
      case 0:
        return UnitDisplayType.INTERSTITIAL;
      case 1:
        return UnitDisplayType.LANDSCAPE;
      case 2:
        return UnitDisplayType.MRECT;
      case 3:
        return UnitDisplayType.BANNER;
      case 4: {
        // REWARDED is held in a local so that the counter update can run before the return.
        UnitDisplayType type = UnitDisplayType.REWARDED;
        flowIndex = (flowOffset + 49) % 128;
        return type;
      }
      case 5:
        return UnitDisplayType.SQUARE;
      case 6:
        return UnitDisplayType.VERTICAL;
      case 7:
        return UnitDisplayType.DEFAULT;
      default:
        return null;
    }
  }

  /**
   * Reads isFullscreenAd from the spot's ad content. The content is first fetched into a typed
   * local, so a null content throws NullPointerException at the isFullscreenAd call.
   */
  private static boolean checkFullscreen(InneractiveAdSpot spot) {
    int i = flowIndex + 27;
    flowOffset = i % 128;
    int parity = i % 2;
    com.fyber.inneractive.sdk.c.f_2 adContent = spot.getAdContent();
    if (parity == 0) {
      adContent.isFullscreenAd();
      throw null;
    }
    return adContent.isFullscreenAd();
  }

  /**
   * Handler target that returns checkFullscreen's answer for the spot. The boolean is autoboxed
   * when the handler returns it as Object.
   */
  public static boolean isFullscreenSpot(InneractiveAdSpot spot) {
    flowOffset = (flowIndex + 113) % 128;
    boolean fullscreen = checkFullscreen(spot);
    int i = flowIndex + 29;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return fullscreen;
  }

  /**
   * Returns the fullscreen activity's layout ViewGroup as Object, through readLayout. The handler
   * passes its first argument cast to InneractiveFullscreenAdActivity.
   */
  public static Object getActivityLayout(InneractiveFullscreenAdActivity activity) {
    int i = flowOffset + 125;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      readLayout(activity);
      throw null;
    }
    Object layout = readLayout(activity);
    flowOffset = (flowIndex + 77) % 128;
    return layout;
  }

  /**
   * Reads the advertiser domain from impression data through readAdvertiserDomain. A null data
   * argument throws NullPointerException there.
   */
  public static String getAdvertiserDomain(ImpressionData data) {
    flowIndex = (flowOffset + 3) % 128;
    String advertiserDomain = readAdvertiserDomain(data);
    flowIndex = (flowOffset + 53) % 128;
    return advertiserDomain;
  }

  /**
   * Returns the unit controller's selected content controller as Object, via readSelectedContent.
   */
  public static Object getSelectedContent(InneractiveUnitController controller) {
    int i = flowOffset + 19;
    flowIndex = i % 128;
    int parity = i % 2;
    Object content = readSelectedContent(controller);
    if (parity != 0) {
      int trap = 42 / 0;
    }
    flowOffset = (flowIndex + 33) % 128;
    return content;
  }

  /**
   * Public entry for the display-type handler. The return type is Enum, so the caller receives a
   * UnitDisplayType constant or null without naming the enum type.
   */
  public static Enum getUnitDisplayType(String name) {
    flowIndex = (flowOffset + 55) % 128;
    Enum type = parseUnitDisplayType(name);
    flowOffset = (flowIndex + 13) % 128;
    return type;
  }

  /**
   * Returns the spot's click-through URL through readClickUrl.
   */
  public static String getClickUrl(InneractiveAdSpot spot) {
    int i = flowIndex + 99;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      readClickUrl(spot);
      throw null;
    }
    return readClickUrl(spot);
  }

  /**
   * Reads the listener held by the fullscreen video content controller; nothing is replaced.
   */
  private static InneractiveContentController.EventsListener readEventsListener(InneractiveFullscreenVideoContentController controller) {
    flowIndex = (flowOffset + 77) % 128;
    InneractiveContentController.EventsListener eventsListener = controller.getEventsListener();
    flowIndex = (flowOffset + 23) % 128;
    return eventsListener;
  }

  /**
   * Installs the listener on the given content controller through applyEventsListener. The handler
   * passes a VideoContentListener, which this method accepts as an EventsListener, so a video
   * listener can be set on any content controller.
   */
  public static void setEventsListener(InneractiveContentController controller, InneractiveContentController.EventsListener listener) {
    flowOffset = (flowIndex + 13) % 128;
    applyEventsListener(controller, listener);
    int i = flowIndex + 41;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }

  /**
   * Builds a new HashMap on every call. Each key is a decoded, interned name and each value is an
   * anonymous Handler2 that casts its arguments and calls one static accessor. Fifteen puts are
   * made; if two decoded keys were ever equal, the later handler would replace the earlier one. A
   * handler given too few arguments throws IndexOutOfBoundsException, and an argument of the wrong
   * type throws ClassCastException.
   */
  @Override
  public final Map<String, BaseBridge.Handler2> getHandlers() {
    HashMap<String, BaseBridge.Handler2> map = new HashMap<>();
    // getMaximumDrawingCacheSize() >> 24 is 0 for any cache size below 16777216, which leaves the
    // key at 58307.
    char requestKey = (char) (58307 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. The length is
    // therefore -16777216 + 16777242 = 26.
    int requestLength = Color.rgb(0, 0, 0) + 16777242;
    float maxVolume = AudioTrack.getMaxVolume();
    // AudioTrack.getMaxVolume() returns 1.0f, so the signum term is 1 and the offset is 1034 - 1 =
    // 1033.
    map.put(decodeString(requestKey, requestLength, 1034 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getRequest((InneractiveAdSpot) args.get(0));
      }
    });
    // makeMeasureSpec(0, 0) and Color.green(0) are both 0, and ImageFormat.getBitsPerPixel(0) is
    // -1 for the UNKNOWN format. This key is therefore decoded with char 0, length 9 and offset
    // 1059.
    map.put(decodeString((char) View.MeasureSpec.makeMeasureSpec(0, 0), 9 - Color.green(0),
            ImageFormat.getBitsPerPixel(0) + 1060).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getRequestSpotId((InneractiveAdRequest) args.get(0));
      }
    });
    // AndroidCharacter.getMirror('0') returns '0' itself (48), because a digit has no mirror form,
    // so the length is 60 - 48 = 12.
    map.put(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 60 - AndroidCharacter.getMirror('0'),
            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1068).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getAdContent((InneractiveAdSpot) args.get(0));
      }
    });
    map.put(decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 43295),
            14 - (ViewConfiguration.getPressedStateDuration() >> 16),
            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1080).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.isFullscreenSpot((InneractiveAdSpot) args.get(0));
      }
    });
    // The handler calls the public isVideoAd, which reaches the private isVideoSpot.
    map.put(decodeString((char) (15067 - KeyEvent.keyCodeFromString("")), 9 - View.MeasureSpec.makeMeasureSpec(0, 0),
            ExpandableListView.getPackedPositionGroup(0L) + 1094).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.isVideoAd((InneractiveAdSpot) args.get(0));
      }
    });
    // android.os.Process.myPid() >> 22 is 0 for any pid below 4194304, which leaves the length at
    // 18.
    map.put(decodeString((char) View.MeasureSpec.getMode(0), 18 - (android.os.Process.myPid() >> 22),
            1103 - View.getDefaultSize(0, 0)).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getClickUrl((InneractiveAdSpot) args.get(0));
      }
    });
    // Color.rgb(0, 0, 0) + 16777216 equals -16777216 + 16777216 = 0, so this key char is 0.
    char layoutKey = (char) (Color.rgb(0, 0, 0) + 16777216);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // The thread time is compared with -1 rather than 0, so any non-negative thread time gives 1,
    // and the length becomes 10 - 1 = 9.
    map.put(decodeString(layoutKey, 10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
            TextUtils.indexOf("", '0') + 1122).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getActivityLayout((InneractiveFullscreenAdActivity) args.get(0));
      }
    });
    // myTid() >> 22, like myPid above, is 0 for any id below 4194304.
    char unitControllerKey = (char) (android.os.Process.myTid() >> 22);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // getPackedPositionForChild(0, 0) sets the top bit to mark a child, so the value is negative.
    // The signum is -1 and the length is 24 - (-1) = 25.
    map.put(decodeString(unitControllerKey, 24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1130).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getUnitController((InneractiveAdSpot) args.get(0));
      }
    });
    // This handler takes a unit controller, not a spot, so a caller first needs a controller, for
    // example from the handler that calls getUnitController.
    map.put(decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 2677),
            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28, TextUtils.getOffsetAfter("", 0) + 1155)
            .intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getSelectedContent((InneractiveUnitController) args.get(0));
      }
    });
    char listenerKey = (char) (63686 - TextUtils.indexOf("", ""));
    int listenerLength = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    long uptimeMillis = SystemClock.uptimeMillis();
    // uptimeMillis is read once into a local, and its signum is added to 1182 to form the offset.
    map.put(decodeString(listenerKey, listenerLength, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1182).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getVideoEventsListener((InneractiveFullscreenVideoContentController) args.get(0));
      }
    });
    // The only handler that returns null. It passes the first argument as the controller and the
    // second, cast to VideoContentListener, as the listener, so it needs at least two arguments.
    map.put(decodeString((char) (22230 - Color.red(0)), View.combineMeasuredStates(0, 0) + 17,
            1200 - Drawable.resolveOpacity(0, 0)).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        InneractiveAdapter.setEventsListener((InneractiveContentController) args.get(0), (VideoContentListener) args.get(1));
        return null;
      }
    });
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // Handler that maps an ad-view unit controller to its spot. Its key char is 8681 plus the
    // signum of getGlobalActionKeyTimeout().
    map.put(decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8681),
            (ViewConfiguration.getTapTimeout() >> 16) + 9,
            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1217).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getAdSpot((InneractiveAdViewUnitController) args.get(0));
      }
    });
    // The first argument is cast to String. A null string reaches parseUnitDisplayType and throws
    // NullPointerException at hashCode.
    map.put(decodeString((char) (ViewConfiguration.getLongPressTimeout() >> 16),
            22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 1226)
            .intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getUnitDisplayType((String) args.get(0));
      }
    });
    // Color.red(0), Drawable.resolveOpacity(0, 0) and View.resolveSizeAndState(0, 0, 0) are all 0,
    // so this key uses char 13197, length 20 and offset 1248. Its handler, getWebViewId, ignores
    // the argument list.
    map.put(decodeString((char) (13197 - Drawable.resolveOpacity(0, 0)), Color.red(0) + 20,
            1248 - View.resolveSizeAndState(0, 0, 0)).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getWebViewId();
      }
    });
    // Last entry: the advertiser domain, read from the ImpressionData passed as the first
    // argument.
    map.put(decodeString((char) Color.alpha(0), (ViewConfiguration.getTouchSlop() >> 8) + 23,
            1267 - TextUtils.indexOf("", '0', 0, 0)).intern(), new BaseBridge.Handler2() {
      @Override
      public final Object apply(List<Object> args, CallContext context) {
        return InneractiveAdapter.getAdvertiserDomain((ImpressionData) args.get(0));
      }
    });
    int i = flowIndex + 111;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return map;
  }

  /**
   * Reports the Inneractive SDK's version string directly from InneractiveAdManager.getVersion()
   * on each call; nothing is cached.
   */
  @Override
  public final String getSdkVersion() {
    int i = flowIndex + 53;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      InneractiveAdManager.getVersion();
      throw null;
    }
    return InneractiveAdManager.getVersion();
  }

  /**
   * Returns the spot id stored on the request; a null request throws NullPointerException.
   */
  private static String getSpotId(InneractiveAdRequest request) {
    int i = flowIndex + 103;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      request.getSpotId();
      throw null;
    }
    return request.getSpotId();
  }

  /**
   * Handler target that returns isVideoSpot's answer for the spot, autoboxed by the handler.
   */
  public static boolean isVideoAd(InneractiveAdSpot spot) {
    int i = flowOffset + 81;
    flowIndex = i % 128;
    int parity = i % 2;
    boolean videoAd = isVideoSpot(spot);
    if (parity != 0) {
      int trap = 72 / 0;
    }
    int j = flowIndex + 93;
    flowOffset = j % 128;
    if (j % 2 == 0) {
      int trap = 42 / 0;
    }
    return videoAd;
  }

  /**
   * Resolves a class-name string to an SDK class in two passes. A switch on hashCode picks a
   * candidate, and equals against a decoded, interned name confirms it. The labelled block matched
   * lets a confirmed case skip the index = -1 line that every unmatched path reaches. The second
   * switch maps indices 0 to 34 to classes. Indices 0 and 1, 2 and 3, and 4 and 5 each share a
   * class, so two names reach each of those three classes. Unknown names return null, and a null
   * name throws NullPointerException.
   */
  @Override
  public final Class getClassByName(String name) {
    int index;
    // A plain break leaves only the switch and lands on index = -1 below; break matched jumps past
    // that line and keeps the index just set.
    matched: {
      switch (name.hashCode()) {
        case -1764994669:
          if (name.equals(decodeString((char) (10991 - TextUtils.lastIndexOf("", '0')),
                  10 - TextUtils.getOffsetBefore("", 0), 864 - Color.red(0)).intern())) {
            flowOffset = (flowIndex + 63) % 128;
            index = 29;
            break matched;
          }
          break;
        case -1757761411: {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (name.equals(decodeString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                  (ViewConfiguration.getLongPressTimeout() >> 16) + 27,
                  803 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
            index = 26;
            break matched;
          }
          break;
        }
        case -1751837367:
          if (name.equals(decodeString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47330),
                  31 - TextUtils.indexOf("", "", 0), 105 - Color.blue(0)).intern())) {
            index = 2;
            break matched;
          }
          break;
        case -1661930846: {
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          if (name.equals(decodeString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51647),
                  80 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                  247 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
            index = 5;
            break matched;
          }
          break;
        }
        case -1611796569: {
          char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
          float minVolume = AudioTrack.getMinVolume();
          if (name.equals(decodeString(key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37,
                  581 - View.getDefaultSize(0, 0)).intern())) {
            index = 18;
            break matched;
          }
          break;
        }
        case -1452673136: {
          char key = (char) (48 - AndroidCharacter.getMirror('0'));
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          if (name.equals(decodeString(key,
                  (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20,
                  344 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
            index = 7;
            break matched;
          }
          break;
        }
        case -1264220508:
          if (name.equals(decodeString((char) (TextUtils.indexOf("", "") + 42822),
                  31 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 477 - Color.argb(0, 0, 0, 0)).intern())) {
            index = 13;
            break matched;
          }
          break;
        case -1205203919:
          if (name.equals(decodeString((char) (32276 - Color.blue(0)), TextUtils.indexOf("", "", 0) + 43,
                  TextUtils.getCapsMode("", 0, 0) + 538).intern())) {
            index = 17;
            break matched;
          }
          break;
        case -1190251081: {
          float complexToFloat = TypedValue.complexToFloat(0);
          if (name.equals(decodeString((char) (55039 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                  35 - (ViewConfiguration.getTouchSlop() >> 8),
                  708 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
            int i = flowIndex + 17;
            flowOffset = i % 128;
            index = 23;
            break matched;
          }
          break;
        }
        case -1115843213: {
          float maxVolume = AudioTrack.getMaxVolume();
          // Color.rgb(0, 0, 0) + 16778090 gives offset 874, and getMaxVolume() being 1.0f makes
          // the key 52516. The name matched here maps to ImpressionData.
          if (name.equals(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52515),
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14,
                  Color.rgb(0, 0, 0) + 16778090).intern())) {
            index = 30;
            break matched;
          }
          break;
        }
        case -955341033:
          // Color.rgb(0, 0, 0) + 16777226 gives a length of 10. The matched name maps to
          // IAMraidKit at index 27.
          if (name.equals(decodeString((char) (11553 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                  Color.rgb(0, 0, 0) + 16777226, (ViewConfiguration.getTapTimeout() >> 16) + 830).intern())) {
            index = 27;
            break matched;
          }
          break;
        case -758374370: {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (name.equals(decodeString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39,
                  742 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
            index = 24;
            break matched;
          }
          break;
        }
        case -587023626: {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
          int length = 24 - Gravity.getAbsoluteGravity(0, 0);
          long uptimeMillis = SystemClock.uptimeMillis();
          if (name.equals(decodeString(key, length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 839).intern())) {
            index = 28;
            break matched;
          }
          break;
        }
        case -312786562:
          // The name matched here maps, like index 1, to InneractiveInternalBrowserActivity.
          if (name.equals(decodeString((char) (Drawable.resolveOpacity(0, 0) + 51177),
                  KeyEvent.keyCodeFromString("") + 34, TextUtils.indexOf("", "", 0)).intern())) {
            index = 0;
            break matched;
          }
          break;
        case -233888832:
          if (name.equals(decodeString((char) View.resolveSize(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 55,
                  (KeyEvent.getMaxKeyCode() >> 16) + 929).intern())) {
            int i = flowOffset + 59;
            flowIndex = i % 128;
            if (i % 2 != 0) {
              index = 33;
              break matched;
            }
            index = 33;
            break matched;
          }
          break;
        case -50587944:
          if (name.equals(decodeString((char) (59277 - View.combineMeasuredStates(0, 0)), View.resolveSize(0, 0) + 15,
                  Drawable.resolveOpacity(0, 0) + 508).intern())) {
            index = 14;
            break matched;
          }
          break;
        case 82: {
          char key = (char) (44966 - Drawable.resolveOpacity(0, 0));
          // The decoded name for this case has length 1 - View.MeasureSpec.getSize(0) = 1, and it
          // maps to the SDK's R class at index 16.
          int length = 1 - View.MeasureSpec.getSize(0);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (name.equals(decodeString(key, length,
                  537 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
            index = 16;
            break matched;
          }
          break;
        }
        case 83843: {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          // getPackedPositionForChild(0, 0) is negative, so the key is -1 - (-1) = 0. With
          // Color.argb(0, 0, 0, 0) = 0 the length is 3, and the same negative signum makes the
          // offset 661.
          char key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
          int length = 3 - Color.argb(0, 0, 0, 0);
          long packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
          if (name.equals(decodeString(key, length,
                  (packedPositionForChildAgain < 0L ? -1 : packedPositionForChildAgain == 0L ? 0 : 1) + 662)
                  .intern())) {
            index = 21;
            break matched;
          }
          break;
        }
        case 114221977:
          if (name.equals(decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28,
                  423 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
            index = 11;
            break matched;
          }
          break;
        case 218220615:
          if (name.equals(decodeString((char) (35803 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                  Color.rgb(0, 0, 0) + 16777240, 385 - Color.alpha(0)).intern())) {
            index = 9;
            break matched;
          }
          break;
        case 294386593: {
          char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
          int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          if (name.equals(decodeString(key, length,
                  328 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                  .intern())) {
            int i = flowIndex + 107;
            flowOffset = i % 128;
            index = 6;
            break matched;
          }
          break;
        }
        case 305774826:
          // The offset is -16776232 - Color.rgb(0, 0, 0) = -16776232 + 16777216 = 984. Index 34 is
          // the ad-view events listener with impression data.
          if (name.equals(decodeString((char) (63344 - Color.green(0)), 49 - (android.os.Process.myPid() >> 22),
                  -16776232 - Color.rgb(0, 0, 0)).intern())) {
            int i = flowOffset + 53;
            flowIndex = i % 128;
            index = 34;
            break matched;
          }
          break;
        case 334157136: {
          if (!name.equals(decodeString((char) (58961 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                  (android.os.Process.myPid() >> 22) + 20,
                  888 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
            break;
          }
          int i = flowOffset + 13;
          flowIndex = i % 128;
          if (i % 2 != 0) {
            index = 31;
            break matched;
          }
          index = 31;
          break matched;
        }
        case 598324252: {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (name.equals(decodeString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                  (ViewConfiguration.getPressedStateDuration() >> 16) + 25,
                  451 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
            index = 12;
            break matched;
          }
          break;
        }
        case 652259752: {
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          if (name.equals(decodeString((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                  TextUtils.indexOf("", '0', 0) + 45,
                  (android.os.Process.getThreadPriority(0) + 20 >> 6) + 664).intern())) {
            index = 22;
            break matched;
          }
          break;
        }
        case 778319234: {
          char key = (char) (7042 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
          int length = 21 - View.combineMeasuredStates(0, 0);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          if (name.equals(decodeString(key, length,
                  (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 782)
                  .intern())) {
            flowOffset = (flowIndex + 21) % 128;
            index = 25;
            break matched;
          }
          break;
        }
        case 809010015:
          if (name.equals(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  23 - Color.argb(0, 0, 0, 0), TextUtils.indexOf("", "") + 638).intern())) {
            index = 20;
            break matched;
          }
          break;
        case 986039922:
          if (name.equals(decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 62906),
                  TextUtils.lastIndexOf("", '0', 0) + 21, android.os.Process.getGidForName("") + 619).intern())) {
            index = 19;
            break matched;
          }
          break;
        case 996606931: {
          char key = (char) (Color.blue(0) + 7968);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          if (name.equals(decodeString(key,
                  15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 410)
                  .intern())) {
            index = 10;
            break matched;
          }
          break;
        }
        case 1840053850:
          // The name matched here maps, like index 0, to InneractiveInternalBrowserActivity.
          if (name.equals(decodeString((char) Color.alpha(0), KeyEvent.getDeadChar(0, 0) + 71,
                  33 - TextUtils.indexOf("", '0', 0)).intern())) {
            index = 1;
            break matched;
          }
          break;
        case 1945237502: {
          char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          if (name.equals(decodeString(key,
                  (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 43,
                  (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 203).intern())) {
            int i = flowOffset + 107;
            flowIndex = i % 128;
            int parity = i % 2;
            index = 4;
            break matched;
          }
          break;
        }
        case 1956883725:
          if (name.equals(decodeString((char) (TextUtils.getOffsetBefore("", 0) + 6240),
                  13 - (byte) KeyEvent.getModifierMetaStateMask(), 523 - Gravity.getAbsoluteGravity(0, 0))
                  .intern())) {
            int i = flowOffset + 59;
            flowIndex = i % 128;
            if (i % 2 != 0) {
              index = 15;
              break matched;
            }
            index = 15;
            break matched;
          }
          break;
        case 2019288557: {
          float length = PointF.length(0.0F, 0.0F);
          // PointF.length(0, 0) is 0, so the key is 21904. The offset subtracts
          // getMaximumFlingVelocity() >> 16, which is 0 for any velocity under 65536.
          if (name.equals(decodeString((char) (21904 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                  TextUtils.getOffsetBefore("", 0) + 68,
                  136 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
            index = 3;
            break matched;
          }
          break;
        }
        case 2082429859: {
          char key = (char) (37924 - TextUtils.lastIndexOf("", '0', 0));
          float minVolume = AudioTrack.getMinVolume();
          if (name.equals(decodeString(key, 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                  TextUtils.getCapsMode("", 0, 0) + 908).intern())) {
            index = 32;
            break matched;
          }
          break;
        }
        case 2110184418:
          if (name.equals(decodeString((char) (63511 - ImageFormat.getBitsPerPixel(0)), View.MeasureSpec.getSize(0) + 21,
                  363 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
            int i = flowOffset + 53;
            flowIndex = i % 128;
            index = 8;
            break matched;
          }
          break;
        default:
          break;
      }
      index = -1;
    }

    // Several nested SDK types, such as InneractiveUnitController.EventsListener, are returned as
    // Class objects alongside top-level ones. Any index without a case, including -1, returns
    // null.
    switch (index) {
      case 0:
      case 1:
        return InneractiveInternalBrowserActivity.class;
      case 2:
      case 3:
        return InneractiveFullscreenAdActivity.class;
      case 4:
      case 5:
        return InneractiveRichMediaVideoPlayerActivityCore.class;
      case 6:
        return InneractiveAdSpot.class;
      case 7:
        return InneractiveAdRequest.class;
      case 8:
        return InneractiveAdRenderer.class;
      case 9:
        return InneractiveMediationName.class;
      case 10:
        return IAConfigManager.class;
      case 11:
        return InneractiveContentController.class;
      case 12:
        return InneractiveUnitController.class;
      case 13:
        return InneractiveAdViewUnitController.class;
      case 14:
        return UnitDisplayType.class;
      case 15:
        return InneractiveUnitController.EventsListener.class;
      case 16:
        return R.class;
      case 17:
        return InneractiveFullscreenVideoContentController.class;
      case 18:
        return InneractiveFullscreenAdEventsListener.class;
      case 19:
        return VideoContentListener.class;
      case 20:
        return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
      case 21:
        return Tap.class;
      case 22:
        return InneractiveFullscreenAdEventsListenerAdapter.class;
      case 23:
        return InneractiveFullscreenUnitController.class;
      case 24:
        return InneractiveAdViewVideoContentController.class;
      case 25:
        return InneractiveUnitController.EventsListenerAdapter.class;
      case 26:
        return VideoContentListenerAdapter.class;
      case 27:
        return IAMraidKit.class;
      case 28:
        return IAmraidWebViewController.class;
      case 29:
        return IAVideoKit.class;
      case 30:
        return ImpressionData.class;
      case 31:
        return IArichMediaVideoView.class;
      case 32:
        return IArichMediaVideoView.BaseVideoViewListener.class;
      case 33:
        return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
      case 34:
        return InneractiveAdViewEventsListenerWithImpressionData.class;
      default:
        return null;
    }
  }

  /**
   * Sets the listener directly on the controller; setEventsListener is its only caller.
   */
  private static void applyEventsListener(InneractiveContentController controller, InneractiveContentController.EventsListener listener) {
    flowIndex = (flowOffset + 49) % 128;
    controller.setEventsListener(listener);
    flowIndex = (flowOffset + 45) % 128;
  }

  /**
   * Returns the controller's selected content controller, widened to Object; getSelectedContent is
   * its only caller.
   */
  private static Object readSelectedContent(InneractiveUnitController controller) {
    int i = flowIndex + 23;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      controller.getSelectedContentController();
      throw null;
    }
    InneractiveContentController selectedContentController = controller.getSelectedContentController();
    int j = flowIndex + 85;
    flowOffset = j % 128;
    if (j % 2 == 0) {
      throw null;
    }
    return selectedContentController;
  }

  /**
   * Reads the owning spot from an ad-view unit controller; getAdSpot is its only caller.
   */
  private static InneractiveAdSpot getAdSpotOf(InneractiveAdViewUnitController controller) {
    flowIndex = (flowOffset + 35) % 128;
    InneractiveAdSpot adSpot = controller.getAdSpot();
    flowOffset = (flowIndex + 93) % 128;
    return adSpot;
  }

  /**
   * Returns the advertiser domain carried by the impression data; null data throws
   * NullPointerException.
   */
  private static String readAdvertiserDomain(ImpressionData data) {
    int i = flowOffset + 101;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      data.getAdvertiserDomain();
      throw null;
    }
    return data.getAdvertiserDomain();
  }

  // XOR-decodes a slice of the packed character table
  private static String decodeString(char key, int length, int offset) {
    // The shared DecodeState.position is reset and advanced under DecodeState.lock, so concurrent
    // decodes run one at a time and cannot mix each other's positions. The result array is local
    // to each call.
    synchronized (DecodeState.lock) {
      // A length of 0 returns an empty string straight away; a negative length throws
      // NegativeArraySizeException.
      char[] result = new char[length];
      DecodeState.position = 0;
      while (true) {
        int position = DecodeState.position;
        if (position >= length) {
          return new String(result);
        }
        // Each output char is the table char XOR position * decodeKey XOR key, computed as a long
        // and cut to its low 16 bits. At position 0 the product is 0, so the first char is just
        // encodedChars[offset] ^ key.
        result[position] = (char) (int) (encodedChars[offset + position] ^ position * decodeKey ^ key);
        position++;
        DecodeState.position = position;
      }
    }
  }

  /**
   * Returns the activity's root layout ViewGroup as Object; getActivityLayout is its only caller.
   */
  private static Object readLayout(InneractiveFullscreenAdActivity activity) {
    int i = flowIndex + 111;
    flowOffset = i % 128;
    if (i % 2 == 0) {
      activity.getLayout();
      throw null;
    }
    ViewGroup layout = activity.getLayout();
    int j = flowIndex + 1;
    flowOffset = j % 128;
    if (j % 2 == 0) {
      throw null;
    }
    return layout;
  }
}
