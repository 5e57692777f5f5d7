/*
 * Exposes a fixed set of GDT SDK classes and getters to the AdapterBase machinery, keyed by
 * strings. buildHandlerMap pairs decoded keys with handlers that cast the first argument and call
 * a public static getter, which delegates to a private reader that makes the actual SDK call.
 * getClassByName resolves a name in three steps: it switches on the name's hash code, confirms the
 * match with equals against a decoded string, then maps the resulting index to a class literal.
 * The two decoders each hold a lock while they use their shared decoder state. Most methods
 * rewrite the unsynchronized static counters, so their values depend on the order of calls across
 * threads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of GDT SDK classes and accessor handlers
 */
public final class GdtMethodRegistry extends AdapterBase {

	// Control-flow counters; their parity guards unreachable branches
	private static int flowCounter = 1;
	/**
	 * Each counter update writes (other counter + constant) % 128, so while both stay non-negative
	 * they remain in 0..127.
	 */
	private static int flowState;
	/**
	 * decodeBlocks clones this table and reads entries 0 through 17 of the clone, so it must hold
	 * at least 18 keys whenever a non-empty word array is decoded.
	 */
	private static int[] blockKeys = {};
	/**
	 * The three masks are XORed into every output char of decryptStringWithKey. Casting the result
	 * to char keeps only their low 16 bits, so higher bits of longMask and intMask have no effect.
	 */
	private static long longMask = 0L;
	private static int intMask = 25315254;
	private static char charMask = '\0';

	/**
	 * Constructor for GDT registry
	 */
	public GdtMethodRegistry(String libraryPrefix) {
		super(libraryPrefix);
	}

	/**
	 * Backs the first entry of the handler map. It returns the manager from the SDK's static
	 * getter through fetchGdtAdManager, with no caching, so each call queries the SDK again.
	 */
	public static IGDTAdManager getGdtAdManager() {
		flowCounter = (flowState + 105) % 128;
		IGDTAdManager manager = fetchGdtAdManager();
		flowState = (flowCounter + 31) % 128;
		return manager;
	}

	private static IGDTAdManager fetchGdtAdManager() {
		int step = flowState + 113;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			GDTAdSdk.getGDTAdManger();
			throw null;
		}
		IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
		flowState = (flowCounter + 59) % 128;
		return manager;
	}

	/**
	 * The status comes from the handler's first argument. A null status raises
	 * NullPointerException in readAppId when getAPPID is called on it.
	 */
	public static String getAppId(APPStatus status) {
		flowState = (flowCounter + 11) % 128;
		String appId = readAppId(status);
		int step = flowState + 113;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return appId;
	}

	/**
	 * Returns the map from readRewardExts as a raw Map, which drops the String-to-String typing
	 * the reader declares.
	 */
	public static Map getRewardExtMap(RewardVideoAD ad) {
		int step = flowCounter + 35;
		flowState = step % 128;
		if (step % 2 != 0) {
			readRewardExts(ad);
			throw null;
		}
		return readRewardExts(ad);
	}

	/**
	 * Returns the SDK's reward ad type unchanged. readRewardType does the read, and this method
	 * only updates the counters around it.
	 */
	public static int getRewardType(RewardVideoAD ad) {
		int step = flowState + 27;
		flowCounter = step % 128;
		int parity = step % 2;
		int type = readRewardType(ad);
		if (parity == 0) {
			int unused = 82 / 0;
		}
		flowCounter = (flowState + 95) % 128;
		return type;
	}

	/**
	 * Returns the interstitial's ext map from readInterstitialExt. The ad must be non-null,
	 * because getExt is called on it directly.
	 */
	public static Map getInterstitialExts(UnifiedInterstitialAD ad) {
		flowState = (flowCounter + 7) % 128;
		Map ext = readInterstitialExt(ad);
		int step = flowCounter + 121;
		flowState = step % 128;
		if (step % 2 != 0) {
			int unused = 45 / 0;
		}
		return ext;
	}

	private static int readRewardType(RewardVideoAD ad) {
		int step = flowCounter + 27;
		flowState = step % 128;
		if (step % 2 != 0) {
			ad.getRewardAdType();
			throw null;
		}
		return ad.getRewardAdType();
	}

	/**
	 * Reads the ID straight from the status object and does not validate or transform it.
	 */
	private static String readAppId(APPStatus status) {
		flowState = (flowCounter + 39) % 128;
		String appId = status.getAPPID();
		flowCounter = (flowState + 43) % 128;
		return appId;
	}

	/**
	 * Backs the handler that expects a LiteAbstractAD as its first argument, and returns the ad's
	 * extra-info map.
	 */
	public static Map getLiteExtraInfo(LiteAbstractAD ad) {
		int step = flowCounter + 51;
		flowState = step % 128;
		if (step % 2 != 0) {
			readLiteExtraInfo(ad);
			throw null;
		}
		return readLiteExtraInfo(ad);
	}

	private static Map<String, String> readRewardExts(RewardVideoAD ad) {
		int step = flowState + 9;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			ad.getExts();
			throw null;
		}
		Map exts = ad.getExts();
		flowCounter = (flowState + 65) % 128;
		return exts;
	}

	// Decodes 32-bit words in pairs with a 16-round Feistel network
	private static String decodeBlocks(int[] words, int length) {
		// BlockDecoderState keeps index, left and right in static fields, so this lock stops two
		// concurrent decodes from overwriting each other's progress.
		synchronized (BlockDecoderState.lock) {
			char[] block = new char[4];
			// Each 32-bit word yields two chars, so the output holds twice as many chars as there
			// are words.
			char[] result = new char[words.length << 1];
			// The clone lets reverseSchedule rewrite the key order for this call without changing
			// the shared blockKeys table.
			int[] keys = (int[]) blockKeys.clone();
			BlockDecoderState.index = 0;
			while (true) {
				int index = BlockDecoderState.index;
				// Only the first length chars are returned, so length must not exceed twice
				// words.length. Because each pass reads words[index + 1], the word array must also
				// have an even length.
				if (index >= words.length) {
					return new String(result, 0, length);
				}
				int word = words[index];
				// The two halves of each word are split into chars and then rejoined. For example,
				// 0x12345678 gives high 0x1234 and low 0x5678, and (high << 16) + low rebuilds
				// 0x12345678 exactly as left.
				char high = block[0] = (char) (word >> 16);
				char low = block[1] = (char) word;
				char nextHigh = block[2] = (char) (words[index + 1] >> 16);
				index++;
				char nextLow = block[3] = (char) words[index];
				BlockDecoderState.left = (high << 16) + low;
				BlockDecoderState.right = (nextHigh << 16) + nextLow;
				// reverseSchedule is applied once before this block's rounds and once after them,
				// both times to the same cloned keys.
				BlockDecoderState.reverseSchedule(keys);
				// Each round XORs left with keys[round], passes it through roundFunction, XORs
				// that result with right, then swaps the halves, which gives a 16-round Feistel
				// pass.
				for (int round = 0; round < 16; round++) {
					int mixed = BlockDecoderState.roundFunction(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
					int previousLeft = BlockDecoderState.left;
					BlockDecoderState.left = mixed;
					BlockDecoderState.right = previousLeft;
				}
				// These lines undo the swap left by the final round, then whiten the halves with
				// keys[16] and keys[17].
				int swappedLeft = BlockDecoderState.left;
				int swappedRight = BlockDecoderState.left = BlockDecoderState.right;
				BlockDecoderState.right = swappedLeft;
				int finalRight = swappedLeft ^ keys[16];
				BlockDecoderState.right = finalRight;
				int finalLeft = swappedRight ^ keys[17];
				BlockDecoderState.left = finalLeft;
				block[0] = (char) (finalLeft >>> 16);
				block[1] = (char) finalLeft;
				block[2] = (char) (finalRight >>> 16);
				block[3] = (char) finalRight;
				BlockDecoderState.reverseSchedule(keys);
				int position = BlockDecoderState.index;
				// The word pair that starts at word index i fills chars 2i through 2i+3. For index
				// 2, that means result[4] through result[7].
				result[position << 1] = block[0];
				result[(position << 1) + 1] = block[1];
				result[(position << 1) + 2] = block[2];
				result[(position << 1) + 3] = block[3];
				// The index advances by two because each pass consumes a pair of words.
				BlockDecoderState.index = position + 2;
			}
		}
	}

	/**
	 * Configure handlers for obfuscated GDT method calls
	 * Each handler knows exactly what SDK method to call
	 */
	@Override
	public final Map<String, AdapterBase.AdapterHandler> buildHandlerMap() {
		// The keys are decoded again on every call and interned. If two keys decode to the same
		// string, the later put replaces the earlier handler.
		HashMap<String, AdapterBase.AdapterHandler> handlers = new HashMap<>();

		// Each handler's length argument is computed at run time from a platform value, so the
		// decoded key depends on what that call returns.
		handlers.put(decodeBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 14).intern(), new AdapterBase.AdapterHandler() {
			@Override
			public final Object invoke(List<Object> args, HandlerContext context) {
				return GdtMethodRegistry.getGdtAdManager();
			}
		});
		handlers.put(decryptStringWithKey("\0\0\0\0", (char) (android.os.Process.myTid() >> 22),
				"", Color.argb(0, 0, 0, 0), "")
				.intern(), new AdapterBase.AdapterHandler() {
			@Override
			public final Object invoke(List<Object> args, HandlerContext context) {
				// Each argument-taking handler reads args.get(0). An empty list throws
				// IndexOutOfBoundsException, and an argument of the wrong type throws
				// ClassCastException.
				return GdtMethodRegistry.getAppId((APPStatus) args.get(0));
			}
		});
		handlers.put(decryptStringWithKey("\0\0\0\0", (char) Color.alpha(0),
				"",
				ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new AdapterBase.AdapterHandler() {
			@Override
			public final Object invoke(List<Object> args, HandlerContext context) {
				return GdtMethodRegistry.getLiteExtraInfo((LiteAbstractAD) args.get(0));
			}
		});
		handlers.put(decodeBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern(), new AdapterBase.AdapterHandler() {
			@Override
			public final Object invoke(List<Object> args, HandlerContext context) {
				// getRewardType returns an int, so it is boxed to an Integer before this handler
				// returns it as an Object.
				return GdtMethodRegistry.getRewardType((RewardVideoAD) args.get(0));
			}
		});
		handlers.put(decodeBlocks(new int[]{}, 14 - ImageFormat.getBitsPerPixel(0)).intern(), new AdapterBase.AdapterHandler() {
			@Override
			public final Object invoke(List<Object> args, HandlerContext context) {
				return GdtMethodRegistry.getRewardExtMap((RewardVideoAD) args.get(0));
			}
		});
		handlers.put(decryptStringWithKey("\0\0\0\0", (char) (32529 - TextUtils.getCapsMode("", 0, 0)),
				"",
				-1 - TextUtils.indexOf("", '0'), "").intern(), new AdapterBase.AdapterHandler() {
			@Override
			public final Object invoke(List<Object> args, HandlerContext context) {
				return GdtMethodRegistry.getInterstitialExts((UnifiedInterstitialAD) args.get(0));
			}
		});
		int step = flowCounter + 35;
		flowState = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return handlers;
	}

	/**
	 * Returns the ad's extra-info map as provided, and does no copying or null check.
	 */
	private static Map<String, Object> readLiteExtraInfo(LiteAbstractAD ad) {
		flowCounter = (flowState + 77) % 128;
		Map extraInfo = ad.getExtraInfo();
		flowCounter = (flowState + 11) % 128;
		return extraInfo;
	}

	/**
	 * Implements the AdapterBase version query by reading the SDK's static integration version
	 * string on every call.
	 */
	@Override
	public final String getIntegrationSdkVersion() {
		flowState = (flowCounter + 123) % 128;
		String version = SDKStatus.getIntegrationSDKVersion();
		flowState = (flowCounter + 83) % 128;
		return version;
	}

	// Decodes a string with a rolling multiply-mod generator seeded by two 4-char tables
	private static String decryptStringWithKey(String mixingSeed, char xorKey, String encoded, int rotation, String counterSeed) {
		// A null argument leaves its array null, and the clone and length reads below then throw
		// NullPointerException, so all three strings must be non-null.
		char[] counterChars = counterSeed != null ? counterSeed.toCharArray() : null;
		char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
		char[] mixingChars = mixingSeed != null ? mixingSeed.toCharArray() : null;
		// CharDecoderState.counter and value are static, so the whole decode runs under this lock
		// to keep concurrent calls from sharing a position.
		synchronized (CharDecoderState.lock) {
			char[] counterTableKey = (char[]) counterChars.clone();
			char[] mixingTableKey = (char[]) mixingChars.clone();
			// xorKey changes only the first counter-table entry, and rotation is added to mixing
			// entry 2 with char wraparound, modulo 65536.
			counterTableKey[0] = (char) (xorKey ^ counterTableKey[0]);
			mixingTableKey[2] += (char) rotation;
			int length = encodedChars.length;
			char[] result = new char[length];
			CharDecoderState.counter = 0;
			while (true) {
				int counter = CharDecoderState.counter;
				if (counter >= length) {
					return new String(result);
				}
				// For step n, the code reads counter entry n % 4 and mixing entry (n + 2) % 4,
				// then writes entry (n + 3) % 4 of both tables. At n = 0 it reads entries 0 and 2
				// and writes entry 3.
				int mixIndex = (counter + 2) % 4;
				int targetIndex = (counter + 3) % 4;
				// No int overflow can occur here. The largest product is 65535 × 32718 =
				// 2,144,174,130, and adding a mixing value of at most 65535 still stays below 2^31
				// − 1.
				int product = counterTableKey[counter % 4] * 32718;
				char mixValue = mixingTableKey[mixIndex];
				// The remainder modulo 65535 lies in 0..65534 and becomes this step's keystream
				// char.
				char value = (char) ((product + mixValue) % 65535);
				CharDecoderState.value = value;
				// The quotient of the same sum becomes the next mixing entry and the keystream
				// char becomes the next counter entry, so each step carries state forward in the
				// style of a multiply-with-carry generator.
				mixingTableKey[targetIndex] = (char) ((counterTableKey[targetIndex] * 32718 + mixValue) / 65535);
				counterTableKey[targetIndex] = value;
				int position = CharDecoderState.counter;
				// Each output char is the encoded char XORed with the keystream char and the low
				// 16 bits of the three static masks.
				result[position] = (char) (int) (value ^ encodedChars[position] ^ GdtMethodRegistry.longMask ^ intMask ^ charMask);
				CharDecoderState.counter = position + 1;
			}
		}
	}

	/**
	 * Map obfuscated class names to actual GDT SDK classes
	 */
	@Override
	public final Class getClassByName(String obfuscatedName) {
		// Starts at 22. The -301299368 case leaves it unchanged when the name matches, which
		// resolves to RewardVideoAD.ADListenerAdapter.
		int classIndex = 22;
		// The hash code only narrows the search, and equals against the decoded string confirms
		// the match. A hash collision with a different string sets -1 and returns null, and a null
		// name throws NullPointerException here.
		switch (obfuscatedName.hashCode()) {
			case -1950656211:
				if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (TextUtils.getCapsMode("", 0, 0) + 25724),
						"",
						-619025471 - ImageFormat.getBitsPerPixel(0), "").intern())) {
					int step = flowState + 57;
					flowCounter = step % 128;
					if (step % 2 == 0) {
						classIndex = 4;
						break;
					}
					classIndex = 5;
					break;
				}
				classIndex = -1;
				break;
			case -1537668511:
				{
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
							"",
							-1250128711 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
							"").intern())) {
						int step = flowCounter + 87;
						flowState = step % 128;
						classIndex = step % 2 != 0 ? 57 : 13;
						break;
					}
					classIndex = -1;
					break;
				}
			case -1192770783:
				if (obfuscatedName.equals(decodeBlocks(new int[]{}, 30 - (ViewConfiguration.getFadingEdgeLength() >> 16))
						.intern())) {
					classIndex = 9;
					break;
				}
				classIndex = -1;
				break;
			case -1125491209:
				{
					int[] words = {};
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					if (obfuscatedName.equals(decodeBlocks(words, 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
							.intern())) {
						classIndex = 25;
						break;
					}
					classIndex = -1;
					break;
				}
			case -1040623465:
				if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (29321 - TextUtils.indexOf("", '0', 0)),
						"",
						ViewConfiguration.getWindowTouchSlop() >> 8, "").intern())) {
					int step = flowCounter + 31;
					flowState = step % 128;
					if (step % 2 != 0) {
						classIndex = 2;
						break;
					}
					classIndex = 3;
					break;
				}
				classIndex = -1;
				break;
			case -839956733:
				if (!obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (View.getDefaultSize(0, 0) + 1708),
						"",
						View.resolveSize(0, 0) + 1524181161, "").intern())) {
					classIndex = -1;
					break;
				}
				classIndex = 18;
				break;
			case -570955421:
				if (obfuscatedName.equals(decodeBlocks(new int[]{},
						(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21).intern())) {
					classIndex = 16;
					break;
				}
				classIndex = -1;
				break;
			case -427681737:
				if (obfuscatedName.equals(decodeBlocks(new int[]{},
						7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
					classIndex = 20;
					break;
				}
				classIndex = -1;
				break;
			case -358530385:
				if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (-1 - MotionEvent.axisFromString("")),
						"",
						-1 - TextUtils.lastIndexOf("", '0', 0), "").intern())) {
					int step = flowState + 119;
					flowCounter = step % 128;
					classIndex = step % 2 == 0 ? 35 : 17;
					break;
				}
				classIndex = -1;
				break;
			case -311779863:
				if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31226),
						"",
						-572911960 - (ViewConfiguration.getFadingEdgeLength() >> 16), "")
						.intern())) {
					flowState = (flowCounter + 23) % 128;
					classIndex = 10;
					break;
				}
				classIndex = -1;
				break;
			case -301299368:
				if (obfuscatedName.equals(decodeBlocks(new int[]{},
						(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17).intern())) {
					flowCounter = (flowState + 35) % 128;
					// This match only updates a counter and keeps the initial index 22.
					break;
				}
				classIndex = -1;
				break;
			case -287046183:
				{
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0",
							(char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7009),
							"",
							ImageFormat.getBitsPerPixel(0) - 652056112, "").intern())) {
						classIndex = 11;
						break;
					}
					classIndex = -1;
					break;
				}
			case -207731435:
				if (!obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (47046 - TextUtils.indexOf("", '0', 0, 0)),
						"",
						-1926324771 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
					classIndex = -1;
					break;
				}
				classIndex = 8;
				break;
			case 2003474:
				if (obfuscatedName.equals(decodeBlocks(new int[]{}, 4 - TextUtils.getTrimmedLength("")).intern())) {
					classIndex = 23;
					break;
				}
				classIndex = -1;
				break;
			case 167349330:
				if (obfuscatedName.equals(decodeBlocks(new int[]{},
						(ViewConfiguration.getWindowTouchSlop() >> 8) + 10).intern())) {
					flowState = (flowCounter + 23) % 128;
					classIndex = 1;
					break;
				}
				classIndex = -1;
				break;
			case 555831221:
				if (obfuscatedName.equals(decodeBlocks(new int[]{},
						23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
					classIndex = 19;
					break;
				}
				classIndex = -1;
				break;
			case 796884557:
				if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (61821 - View.getDefaultSize(0, 0)),
						"",
						MotionEvent.axisFromString("") + 1, "").intern())) {
					classIndex = 7;
					break;
				}
				classIndex = -1;
				break;
			case 814717722:
				if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (ViewConfiguration.getTapTimeout() >> 16),
						"",
						(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 903645411, "")
						.intern())) {
					flowState = (flowCounter + 55) % 128;
					classIndex = 2;
					break;
				}
				classIndex = -1;
				break;
			case 937653587:
				if (obfuscatedName.equals(decodeBlocks(new int[]{},
						(ViewConfiguration.getKeyRepeatDelay() >> 16) + 9).intern())) {
					classIndex = 21;
					break;
				}
				classIndex = -1;
				break;
			case 1265986405:
				{
					int[] words = {};
					long uptimeMillis = SystemClock.uptimeMillis();
					if (obfuscatedName.equals(decodeBlocks(words, 33 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
						flowCounter = (flowState + 19) % 128;
						classIndex = 6;
						break;
					}
					classIndex = -1;
					break;
				}
			case 1305853839:
				{
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					float minVolume = AudioTrack.getMinVolume();
					if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0",
							(char) (40547 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
							"",
							-1306263113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
							"").intern())) {
						flowCounter = (flowState + 49) % 128;
						classIndex = 15;
						break;
					}
					classIndex = -1;
					break;
				}
			case 1336889139:
				if (obfuscatedName.equals(decodeBlocks(new int[]{}, 14 - View.MeasureSpec.getSize(0)).intern())) {
					classIndex = 24;
					break;
				}
				classIndex = -1;
				break;
			case 1773421109:
				if (obfuscatedName.equals(decryptStringWithKey("\0\0\0\0", (char) (17142 - (ViewConfiguration.getLongPressTimeout() >> 16)),
						"",
						1262351008 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
					classIndex = 14;
					break;
				}
				classIndex = -1;
				break;
			case 1874129984:
				if (obfuscatedName.equals(decodeBlocks(new int[]{},
						8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
					classIndex = 0;
					break;
				}
				classIndex = -1;
				break;
			case 1958130193:
				if (obfuscatedName.equals(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 42).intern())) {
					classIndex = 12;
					break;
				}
				classIndex = -1;
				break;
			case 2111488863:
				if (obfuscatedName.equals(decodeBlocks(new int[]{}, Color.green(0) + 27).intern())) {
					classIndex = 4;
					break;
				}
				classIndex = -1;
				break;
			default:
				classIndex = -1;
				break;
		}
		// Several indices share one class, for example 1 and 2 both give ADActivity and 11 and 12
		// both give RewardvideoPortraitADActivity. Any index without a case, including -1, returns
		// null.
		switch (classIndex) {
			case 0:
				return GDTAdSdk.class;
			case 1:
			case 2:
				return ADActivity.class;
			case 3:
			case 4:
				return DialogActivity.class;
			case 5:
			case 6:
				return LandscapeADActivity.class;
			case 7:
			case 8:
				return PortraitADActivity.class;
			case 9:
			case 10:
				return RewardvideoLandscapeADActivity.class;
			case 11:
			case 12:
				return RewardvideoPortraitADActivity.class;
			case 13:
				return UnifiedInterstitialAD.class;
			case 14:
				return UnifiedInterstitialADListener.class;
			case 15:
				return RewardVideoAD.class;
			case 16:
				return RewardVideoADListener.class;
			case 17:
				return LoadAdParams.class;
			case 18:
				return UnifiedBannerView.class;
			case 19:
				return UnifiedBannerADListener.class;
			case 20:
				return ADEvent.class;
			case 21:
				return APPStatus.class;
			case 22:
				return RewardVideoAD.ADListenerAdapter.class;
			case 23:
				return ACTD.class;
			case 24:
				return LiteAbstractAD.class;
			case 25:
				return ADListener.class;
			default:
				return null;
		}
	}

	/**
	 * Reads the interstitial's ext map directly, so a null ad throws NullPointerException at
	 * getExt.
	 */
	private static Map readInterstitialExt(UnifiedInterstitialAD ad) {
		flowCounter = (flowState + 37) % 128;
		Map ext = ad.getExt();
		flowState = (flowCounter + 125) % 128;
		return ext;
	}
}
