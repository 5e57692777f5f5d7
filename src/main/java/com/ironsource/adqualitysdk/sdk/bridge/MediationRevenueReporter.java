package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    private static int cursor = 1;
    private static int tempIndex = 0;
    private final MediationReporter reporter;
    private boolean enabled;
    private static int stepCount;
    private static boolean useShortTable = true;
    private static boolean useCharTable = true;
    private static long seedValue;
    private static char xorKey = 11929;
    private static char[] charTable = {};
    private static int charOffset = 54;

    public MediationRevenueReporter(final MediationReporter reporter) {
        this.reporter = reporter;
        Listener listener = new Listener() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof EventEnableRevenueReporting) {
                    cursor = (tempIndex + 103) % 128;
                    setEnabled(MediationRevenueReporter.this, true);
                }
            }
        };
        EventDispatcher2.getInstance().addListener(listener);
    }

    // Decodes an obfuscated string through the shared lookup table
    private static String decodeChars(String text, int[] indices, int offset, String encoded) {
        synchronized (DecodeState.lock) {
            byte[] encodedBytes;
            try {
                encodedBytes = encoded != null ? encoded.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            char[] textChars = text != null ? text.toCharArray() : null;
            char[] table = charTable;
            int keyOffset = charOffset;
            if (useCharTable) {
                int len = encodedBytes.length;
                char[] out = new char[len];
                DecodeState.length = len;
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (table[encodedBytes[len - 1 - DecodeState.index] + offset] - keyOffset);
                    DecodeState.index++;
                }
                return new String(out);
            } else if (useShortTable) {
                int len = textChars.length;
                char[] out = new char[len];
                DecodeState.length = len;
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (table[textChars[len - 1 - DecodeState.index] - offset] - keyOffset);
                    DecodeState.index++;
                }
                return new String(out);
            } else {
                int len = indices.length;
                char[] out = new char[len];
                DecodeState.length = len;
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (table[indices[len - 1 - DecodeState.index] - offset] - keyOffset);
                    DecodeState.index++;
                }
                return new String(out);
            }
        }
    }

    // Decodes an obfuscated string with a rolling four-slot key state
    private static String decodeString(String state, char keyXor, String data, int stateShift, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        synchronized (CharDecoderState.lock) {
            char[] keyState = (char[]) keyChars.clone();
            char[] textState = (char[]) stateChars.clone();
            keyState[0] = (char) (keyState[0] ^ keyXor);
            textState[2] = (char) (textState[2] + stateShift);
            int len = dataChars.length;
            char[] out = new char[len];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < len) {
                int mixIndex = (CharDecoderState.index + 2) % 4;
                int stateIndex = (CharDecoderState.index + 3) % 4;
                int keyIndex = CharDecoderState.index % 4;
                CharDecoderState.temp = (char) ((keyState[keyIndex] * 32718 + textState[mixIndex]) % 65535);
                textState[stateIndex] = (char) ((keyState[stateIndex] * 32718 + textState[mixIndex]) / 65535);
                keyState[stateIndex] = CharDecoderState.temp;
                out[CharDecoderState.index] = (char) (dataChars[CharDecoderState.index] ^ keyState[stateIndex] ^ seedValue ^ stepCount ^ xorKey);
                CharDecoderState.index++;
            }
            return new String(out);
        }
    }

    public static JSONObject toPayload(MediationRevenueReporter instance, ISAdQualityCustomMediationRevenue wrappedRevenue) {
        int next = cursor + 13;
        tempIndex = next % 128;
        if (next % 2 != 0) {
            JSONObject payload = buildJson(wrappedRevenue);
            int trap = 42 / 0;
            return payload;
        }
        return buildJson(wrappedRevenue);
    }

    private static String networkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            cursor = (tempIndex + 119) % 128;
            return decodeString("\u0000\u0000\u0000\u0000", (char) (ExpandableListView.getPackedPositionType(0L) + 9781),
                    "", (ViewConfiguration.getTouchSlop() >> 8) + 928402126, "").intern();
        } else if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            cursor = (tempIndex + 105) % 128;
            return decodeChars(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern();
        } else if (network == ISAdQualityMediationNetwork.HELIUM) {
            int next = cursor + 5;
            tempIndex = next % 128;
            if (next % 2 != 0) {
                char keyXor = (char) (41598 >>> (ViewConfiguration.getScrollDefaultDelay() >>> 118));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return decodeString("\u0000\u0000\u0000\u0000", keyXor, "",
                        -1 >>> (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "").intern();
            }
            char keyXor = (char) (41598 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return decodeString("\u0000\u0000\u0000\u0000", keyXor, "",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, "").intern();
        } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            String name = decodeChars(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern();
            int next = cursor + 15;
            tempIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return name;
        } else if (network == ISAdQualityMediationNetwork.MAX) {
            tempIndex = (cursor + 43) % 128;
            return decodeChars(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "").intern();
        } else if (network == ISAdQualityMediationNetwork.UNITY) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float maxVolume = AudioTrack.getMaxVolume();
            return decodeString("\u0000\u0000\u0000\u0000",
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), "",
                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern();
        } else if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            cursor = (tempIndex + 91) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            return decodeString("\u0000\u0000\u0000\u0000",
                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), "",
                    ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern();
        } else if (network == ISAdQualityMediationNetwork.OTHER) {
            return decodeString("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43769),
                    "", -782174107 - TextUtils.getOffsetAfter("", 0), "").intern();
        }
        return "";
    }

    private static JSONObject buildJson(ISAdQualityCustomMediationRevenue wrappedRevenue) {
        RevenueRecord revenue = new RevenueRecord();
        revenue.setVerified(true);
        revenue.setScore(Double.valueOf(wrappedRevenue.getRevenue()));
        revenue.setName(networkName(wrappedRevenue.getMediationNetwork()));
        revenue.setAddress(wrappedRevenue.getPlacement());
        JSONObject json = revenue.toJson();
        tempIndex = (cursor + 105) % 128;
        return json;
    }

    public static boolean setEnabled(MediationRevenueReporter instance, boolean flag) {
        tempIndex = (cursor + 27) % 128;
        instance.enabled = flag;
        cursor = (tempIndex + 25) % 128;
        return flag;
    }

    public static boolean isEnabled(MediationRevenueReporter instance) {
        int next = tempIndex + 117;
        cursor = next % 128;
        boolean result = instance.enabled;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static MediationReporter getReporter(MediationRevenueReporter instance) {
        int next = cursor + 27;
        tempIndex = next % 128;
        MediationReporter result = instance.reporter;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
        return result;
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType != ISAdQualityAdType.INTERSTITIAL) {
            tempIndex = (cursor + 73) % 128;
            if (adType != ISAdQualityAdType.VIDEO && adType != ISAdQualityAdType.REWARDED_VIDEO) {
                int next = tempIndex + 29;
                cursor = next % 128;
                if (next % 2 == 0) {
                    ISAdQualityAdType type = ISAdQualityAdType.UNKNOWN;
                    throw null;
                }
                if (adType != ISAdQualityAdType.REWARDED) {
                    int step = cursor + 85;
                    tempIndex = step % 128;
                    if (step % 2 != 0) {
                        int trap = 78 / 0;
                    }
                    return false;
                }
            }
        }
        int next = tempIndex + 69;
        cursor = next % 128;
        if (next % 2 == 0) {
            int trap = 23 / 0;
        }
        return true;
    }

    private boolean validateRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue == null) {
            return false;
        }
        cursor = (tempIndex + 49) % 128;
        if (revenue.getRevenue() < 0) {
            char keyXor = (char) (58361 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();

            Logger.error(decodeString("\u0000\u0000\u0000\u0000", keyXor, "",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, "").intern(),
                    decodeChars(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern());
            return false;
        }
        if (!isNetworkNameValid(revenue.getMediationNetwork())) {
            String tag = decodeString("\u0000\u0000\u0000\u0000", (char) (58361 - (ViewConfiguration.getEdgeSlop() >> 16)), "",
                    TextUtils.getOffsetBefore("", 0), "").intern();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);

            Logger.error(tag, decodeString("\u0000\u0000\u0000\u0000",
                    (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), "",
                    View.resolveSize(0, 0), "").intern());
            return false;
        }
        if (!isSupportedAdType(revenue.getAdType())) {
            cursor = (tempIndex + 7) % 128;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();

            Logger.error(decodeString("\u0000\u0000\u0000\u0000",
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58360), "",
                            TextUtils.getOffsetBefore("", 0), "").intern(),
                    decodeString("\u0000\u0000\u0000\u0000", (char) (TextUtils.getCapsMode("", 0, 0) + 5110), "",
                            View.getDefaultSize(0, 0), "").intern());
            return false;
        }
        return true;
    }

    private static boolean isNetworkNameValid(ISAdQualityMediationNetwork network) {
        tempIndex = (cursor + 111) % 128;
        if (network != null) {
            cursor = (tempIndex + 63) % 128;
            if (!TextUtils.isEmpty(networkName(network))) {
                tempIndex = (cursor + 89) % 128;
                return true;
            }
        }
        return false;
    }

    public void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        tempIndex = (cursor + 117) % 128;
        if (validateRevenue(revenue)) {
            BridgeInvoker.register(new Task() {
                private static int taskCursor;
                private static short[] shortTable;
                private static int taskStep = 1;
                private static int lengthOffset = 24;
                private static int charBase = -1550483995;
                private static int tableBase = -235124712;
                private static byte[] byteTable = {};

                // Decodes an obfuscated string from the byte or short table as running deltas
                private static String decodeTable(int firstChar, short delta, int index, byte xorByte, int length) {
                    String result;
                    synchronized (ShortDecoderState.lock) {
                        StringBuilder builder = new StringBuilder();
                        int offset = lengthOffset;
                        int count = length + offset;
                        int fromTable = 0;
                        if (count == -1) {
                            fromTable = 1;
                        }
                        if (fromTable != 0) {
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                count = (byte) (bytes[tableBase + index] + offset);
                            } else {
                                count = (short) (shortTable[tableBase + index] + offset);
                            }
                        }
                        if (count > 0) {
                            ShortDecoderState.position = index + count - 2 + tableBase + fromTable;
                            ShortDecoderState.key = xorByte;
                            builder.append(ShortDecoderState.current = (char) (firstChar + charBase));
                            ShortDecoderState.previous = ShortDecoderState.current;
                            ShortDecoderState.counter = 1;
                            while (ShortDecoderState.counter < count) {
                                byte[] bytes = byteTable;
                                if (bytes != null) {
                                    byte value = bytes[ShortDecoderState.position--];
                                    ShortDecoderState.current = (char) (ShortDecoderState.previous + ((byte) (value + delta) ^ ShortDecoderState.key));
                                } else {
                                    short value = shortTable[ShortDecoderState.position--];
                                    ShortDecoderState.current = (char) (ShortDecoderState.previous + ((short) (value + delta) ^ ShortDecoderState.key));
                                }
                                builder.append(ShortDecoderState.current);
                                ShortDecoderState.previous = ShortDecoderState.current;
                                ShortDecoderState.counter++;
                            }
                        }
                        result = builder.toString();
                    }
                    return result;
                }

                @Override
                public final void run() {
                    taskStep = (taskCursor + 95) % 128;
                    MediationRevenueReporter.getReporter(MediationRevenueReporter.this)
                            .report(decodeTable(Color.argb(0, 0, 0, 0) + 1550484104,
                                    (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    235124711 - TextUtils.indexOf("", '0', 0, 0), (byte) (View.getDefaultSize(0, 0) - 30),
                                    TextUtils.lastIndexOf("", '0') - 24).intern(),
                                    Collections.singletonList(MediationRevenueReporter.toPayload(MediationRevenueReporter.this, revenue)));
                    MediationRevenueReporter.setEnabled(MediationRevenueReporter.this, true);
                    int next = taskStep + 63;
                    taskCursor = next % 128;
                    if (next % 2 != 0) {
                        int trap = 84 / 0;
                    }
                }
            }, SessionManager.getInstance().getSession());
        }
        cursor = (tempIndex + 103) % 128;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
