package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodSignature extends RuleBase {

    private Class target;
    private int depth;
    private int position;
    private boolean enabled;
    private List<Class> visited = new ArrayList<>();
    private List<Class> classes;

    public MethodSignature() {
        reset();
    }

  public final int getPosition()
  {
    return this.position;
  }

  public final List<Class> getVisited() {
    return this.visited;
  }

  public final int getDepth()
  {
    return this.depth;
  }

  public final List<Class> getClasses()
  {
    return this.classes;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final Class getTarget() {
    return this.target;
  }

  @Override
  public final void reset() {
        super.reset();
        target = null;
        depth = 0;
        enabled = true;
        visited.clear();

        classes = null;
        position = -1;
    }


    public static final class Builder extends RuleBase.RuleBuilderBase implements Invocable {
        // Tables and parameters used by the string decoders.
        private static short[] shorts;
        private static int indexBase = 485555660;
        private static int nextOffset = 64;
        private static int initialOffset = -700492458;
        private static byte[] bytes = {};
        private static char tableWidth = '\u0005';
        private static char[] charTable = {};
        // Counters driving the opaque branch checks.
        private static int flowState;
        private static int flowToggle = 1;
        private MethodSignature config = new MethodSignature();

        private Builder setPosition(int position) {
            flowToggle = (flowState + 3) % 128;
            config.position = position;
            flowState = (flowToggle + 125) % 128;
            return this;
        }

        private Builder setTarget(Class target) {
            flowState = (flowToggle + 77) % 128;
            config.target = target;
            int step = flowToggle + 121;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return this;
        }

        private Builder addVisited(Class target) {
            flowState = (flowToggle + 85) % 128;
            config.getVisited().add(target);
            int step = flowState + 3;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return this;
        }

        private Builder setDepth(int depth) {
            flowToggle = (flowState + 91) % 128;
            config.depth = depth;
            int step = flowState + 97;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return this;
        }

        private Builder setEnabled(boolean enabled) {
            int step = flowState + 33;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                config.enabled = enabled;
                int trap = 31 / 0;
            } else {
                config.enabled = enabled;
            }
            int next = flowState + 99;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                int trap = 72 / 0;
            }
            return this;
        }

        private Builder setClasses(List<Class> classes) {
            int step = flowState + 3;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                config.classes = classes;
                throw null;
            }
            config.classes = classes;
            return this;
        }


        private MethodSignature build() {
            int toggle = flowToggle;
            MethodSignature result = config;
            flowState = (toggle + 25) % 128;
            return result;
        }

        private Builder setFlags(int mask) {
            int toggle = flowToggle;
            int step = toggle + 87;
            flowState = step % 128;
            int parity = step % 2;
            config.flags |= mask;
            int next = toggle + 113;
            flowState = next % 128;
            if (next % 2 != 0) {
                int trap = 14 / 0;
            }
            return this;
        }


        private Builder setFlagsMask(int mask) {
            int toggle = flowToggle = (flowState + 43) % 128;
            config.flagsMask |= mask;
            int step = toggle + 83;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return this;
        }

        private Builder setMode(boolean throwException, int logLevel) {
            int toggle = flowToggle = (flowState + 87) % 128;
            config.mode = throwException;
            config.level = logLevel;
            int step = toggle + 31;
            flowState = step % 128;
            if (step % 2 != 0) {
                int trap = 32 / 0;
            }
            return this;
        }

        private Builder resetBuilder() {
            int step = flowState + 119;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                config.reset();
                throw null;
            }
            config.reset();
            return this;
        }

        // Matches the method name by its hash and decoded name, then runs the matching builder call.
        @Override
        public final Object dispatch(String methodName, List<Object> args, CallContext context) {
            while (true) {
                int hashCode = methodName.hashCode();
                int defaultLevel = -1;
                int action;
                switch (hashCode) {
                    case -2020212392:
                        if (methodName.equals(decodeChars(21 - TextUtils.indexOf("", "", 0),
                                (byte) (88 - TextUtils.getOffsetAfter("", 0)),
                                "")
                                .intern())) {
                            int step = flowToggle + 11;
                            flowState = step % 128;
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    case -600792781:
                        if (methodName.equals(decodeChars(Color.rgb(0, 0, 0) + 16777227, (byte) (82 - TextUtils.getTrimmedLength("")),
                                "").intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    case 94094958:
                        if (methodName.equals(decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5,
                                (byte) (71 - View.getDefaultSize(0, 0)), "").intern())) {
                            int step = flowToggle + 67;
                            flowState = step % 128;
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    case 108404047:
                        {
                            int seed = 700492571 - TextUtils.lastIndexOf("", '0', 0, 0);
                            short offset = (short) (5 - TextUtils.lastIndexOf("", '0', 0, 0));
                            int length = -485555539 - Drawable.resolveOpacity(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (methodName.equals(decodeString(seed, offset, length,
                                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 78), Color.blue(0) - 65).intern())) {
                                int step = flowToggle + 53;
                                flowState = step % 128;
                                action = 9;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 132643084:
                        {
                            int seed = 700492573 - View.resolveSize(0, 0);
                            short offset = (short) (-48 - (android.os.Process.myPid() >> 22));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 485555624;
                            byte key = (byte) (TextUtils.indexOf("", "", 0) - 107);
                            long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
                            if (methodName.equals(decodeString(seed, offset, length, key,
                                    -64 - (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1)).intern())) {
                                flowState = (flowToggle + 63) % 128;
                                action = 2;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 200590504:
                        {
                            int seed = 700492572 - MotionEvent.axisFromString("");
                            long uptimeMillis = SystemClock.uptimeMillis();
                            short offset = (short) (71 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int length = -485555602 - View.getDefaultSize(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (methodName.equals(decodeString(seed, offset, length,
                                    (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    - 68), TextUtils.indexOf("", '0', 0, 0) - 64).intern())) {
                                action = 4;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    case 387034026:
                        if (methodName.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 700492573,
                                (short) (-126 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                TextUtils.indexOf("", '0') - 485555556,
                                (byte) (64 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                -65 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        if (methodName.equals(decodeChars(View.combineMeasuredStates(0, 0) + 21, (byte) (Color.rgb(0, 0, 0) + 16777287),
                                "")
                                .intern())) {
                            int step = flowState + 35;
                            flowToggle = step % 128;
                            if (step % 2 == 0) {
                                action = 5;
                                break;
                            }
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    case 393987200:
                        if (methodName.equals(decodeString(View.MeasureSpec.getMode(0) + 700492573, (short) (Color.green(0) + 60),
                                -485555660 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (byte) (MotionEvent.axisFromString("") - 88), -66 - TextUtils.lastIndexOf("", '0'))
                                .intern())) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    case 1423210564:
                        if (methodName.equals(decodeString(700492555 - Color.alpha(0),
                                (short) (ExpandableListView.getPackedPositionChild(0L) + 104),
                                (byte) KeyEvent.getModifierMetaStateMask() - 485555577,
                                (byte) (-44 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                -17 - AndroidCharacter.getMirror('0')).intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    case 1773646829:
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            int seed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 700492572;
                            short offset = (short) (82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            int length = (ViewConfiguration.getLongPressTimeout() >> 16) - 485555641;
                            byte key = (byte) (-65 - Color.alpha(0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (methodName.equals(decodeString(seed, offset, length, key,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 66).intern())) {
                                action = 1;
                                break;
                            }
                            action = -1;
                            break;
                        }
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        return setTarget(BridgeArgs.getArg(args, 0, Class.class));
                    case 1:
                        return setClasses(BridgeArgs.getArg(args, 0, List.class));
                    case 2:
                        return setPosition(BridgeArgs.getArg(args, 0, Integer.class).intValue());
                    case 3:
                        {
                            Builder builder = setDepth(BridgeArgs.getArg(args, 0, Integer.class).intValue());
                            int step = flowState + 103;
                            flowToggle = step % 128;
                            if (step % 2 == 0) {
                                int trap = 6 / 0;
                            }
                            return builder;
                        }
                    case 4:
                        return setEnabled(BridgeArgs.getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return setFlags(BridgeArgs.getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return setFlagsMask(BridgeArgs.getArg(args, 0, Integer.class).intValue());
                    case 7:
                        return setMode(BridgeArgs.getArg(args, 0, Boolean.class).booleanValue(),
                                args.size() > 1 ? BridgeArgs.getArg(args, 1, Integer.class).intValue() : defaultLevel);
                    case 8:
                        return addVisited(BridgeArgs.getArg(args, 0, Class.class));
                    case 9:
                        return resetBuilder();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        // Decodes a string from the byte or short table, each character relative to the previous one.
        private static String decodeString(int seed, short offset, int length, byte key, int countOffset)
        {
            String result;

            synchronized (PlaylistViewHolder.lock)
            {
                StringBuilder stringBuilder = new StringBuilder();
                int base = nextOffset;
                int skipSymbol = countOffset + base;
                int adjust = 0;
                if (skipSymbol == -1) {
                    adjust = 1;
                }
                if (adjust != 0) {
                    byte[] table = bytes;
                    if (table != null) {
                        skipSymbol = (byte) (table[indexBase + length] + base);
                    } else {
                        skipSymbol = (short) (shorts[indexBase + length] + base);
                    }
                }

                if (skipSymbol > 0)
                {
                    PlaylistViewHolder.index = length + skipSymbol - 2 + indexBase + adjust;
                    PlaylistViewHolder.key = key;
                    stringBuilder.append(PlaylistViewHolder.current = (char)(seed + initialOffset));

                    PlaylistViewHolder.previous = PlaylistViewHolder.current;
                    PlaylistViewHolder.count = 1;
                    while (PlaylistViewHolder.count < skipSymbol)
                    {
                        byte[] table = bytes;
                        if (table != null){
                            byte b = table[PlaylistViewHolder.index--];
                            PlaylistViewHolder.current = (char)(PlaylistViewHolder.previous + ((byte)(b + offset) ^ PlaylistViewHolder.key));
                        } else {
                            short s = shorts[PlaylistViewHolder.index--];
                            PlaylistViewHolder.current = (char)(PlaylistViewHolder.previous + ((short)(s + offset) ^ PlaylistViewHolder.key));

                        }
                        stringBuilder.append(PlaylistViewHolder.current);
                        PlaylistViewHolder.previous = PlaylistViewHolder.current;
                        PlaylistViewHolder.count++;
                    }
                }
                result = stringBuilder.toString();
            }
            return result;
        }

        // Decodes a string pairwise through the character grid.
        private static String decodeChars(int length, byte key, String data) {
            char[] input;
            if (data != null)
            {
                input = data.toCharArray();
            }
            else
            {
                input = null;
            }String result;
            synchronized (CipherState.lock)
            {
                char[] charSet = charTable;
                char gridSize = tableWidth;

                char[] output = new char[length];
                        if (length % 2 != 0){
                    output[--length] = (char)(input[length] - key);
                }

                if (length > 1)
                {
                    CipherState.index = 0;
                    while (CipherState.index < length)
                    {
                        CipherState.c1 = input[CipherState.index];
                        CipherState.c2 = input[CipherState.index + 1];

                        if (CipherState.c1 == CipherState.c2)
                        {
                            output[CipherState.index] = (char)(CipherState.c1 - key);
                            output[CipherState.index + 1] = (char)(CipherState.c2 - key);
                        }
                        else
                        {
                            CipherState.row1 = CipherState.c1 / gridSize;
                            CipherState.col1 = CipherState.c1 % gridSize;
                            CipherState.row2 = CipherState.c2 / gridSize;
                            CipherState.col2 = CipherState.c2 % gridSize;

                            if (CipherState.col1 == CipherState.col2)
                            {
                                CipherState.row1 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.row1, gridSize, 1, gridSize);
                                CipherState.row2 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.row2, gridSize, 1, gridSize);
                                int index1 = (CipherState.row1 * gridSize) + CipherState.col1;
                                int index2 = (CipherState.row2 * gridSize) + CipherState.col2;
                                output[CipherState.index] = charSet[index1];
                                output[CipherState.index + 1] = charSet[index2];
                            }
                            else if (CipherState.row1 == CipherState.row2)
                            {
                                CipherState.col1 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.col1, gridSize, 1, gridSize);
                                CipherState.col2 = com.bytedance.sdk.openadsdk.component.reward.a_2.f(CipherState.col2, gridSize, 1, gridSize);
                                int index1 = (CipherState.row1 * gridSize) + CipherState.col1;
                                int index2 = (CipherState.row2 * gridSize) + CipherState.col2;
                                output[CipherState.index] = charSet[index1];
                                output[CipherState.index + 1] = charSet[index2];
                            }
                            else
                            {
                                int index1 = (CipherState.row1 * gridSize) + CipherState.col2;
                                int index2 = (CipherState.row2 * gridSize) + CipherState.col1;
                                output[CipherState.index] = charSet[index1];
                                output[CipherState.index + 1] = charSet[index2];
                            }
                        }
                        CipherState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }
    }
}
