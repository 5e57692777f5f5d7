package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReflectionHelper {
    
    private static int stateCounter = 1;
    private static int seedCounter;
    private static int key = 198;

    public static void registerReceiver(Object context, BroadcastReceiver receiver, IntentFilter filter) {
        seedCounter = ((stateCounter + 1) % 128);

        try {
            ReflectionLookup.findMethod(context, decryptString(true, 15 - TextUtils.indexOf("", '0', 0, 0),
                    "", 12 - View.resolveSize(0, 0),
                    303 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).intern(),
                    Arrays.asList(new Object[]{receiver, filter})).invoke(context, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }

        int i = seedCounter + 99;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static void unregisterReceiver(Object context, BroadcastReceiver receiver) {
        stateCounter = (seedCounter + 23) % 128;

        try {
            ReflectionLookup.findMethod(context, decryptString(false, 18 - TextUtils.indexOf("", ""),
                    "", 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    304 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    Arrays.asList(new Object[]{receiver})).invoke(context, receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }

        stateCounter = (seedCounter + 21) % 128;
    }

    public static Class loadTrackerClass() {
        int i = seedCounter + 71;
        stateCounter = i % 128;
        Class clazz = ReflectionLookup.loadClass(((i % 2 == 0) ? decryptString(true, 102 >> TextUtils.indexOf("", ""),
                "", 125 / TextUtils.indexOf("", '\u0005'),
                26728 << AndroidCharacter.getMirror(')')) : decryptString(false, 60 + TextUtils.indexOf("", ""),
                "", 33 - TextUtils.indexOf("", '0'),
                347 - AndroidCharacter.getMirror('0'))).intern(), false);
        stateCounter = ((seedCounter + 49) % 128);
        return clazz;
    }

    public static Object createInstance(Context context) {
        stateCounter = ((seedCounter + 107) % 128);

        try {
            return ReflectionLookup.findMethod(loadTrackerClass(), decryptString(true, 12 + ImageFormat.getBitsPerPixel(0),
                    "", 58 - AndroidCharacter.getMirror('0'),
                    302 + TextUtils.indexOf("", '0', 0, 0)).intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            int i = seedCounter + 29;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return null;
        }
    }

    // Decodes an obfuscated string: shifts each char, rotates by i2, and reverses when z2 is set.
    private static String decryptString(boolean z2, int i, String str, int i2, int i3) {
        char[] charArray = (str != null ? str.toCharArray() : null);
        synchronized (DecryptState.lock) {
            char[] cArr = new char[i];
            DecryptState.index = 0;
            while (DecryptState.index < i) {
                DecryptState.current = charArray[DecryptState.index];
                cArr[DecryptState.index] = (char) (DecryptState.current + i3);
                cArr[DecryptState.index] = (char) (cArr[DecryptState.index] - ReflectionHelper.key);
                DecryptState.index++;
            }
            if (i2 > 0) {
                DecryptState.shift = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - DecryptState.shift, DecryptState.shift);
                System.arraycopy(cArr2, DecryptState.shift, cArr, 0, i - DecryptState.shift);
            }
            if (z2) {
                char[] cArr3 = new char[i];
                DecryptState.index = 0;
                while (DecryptState.index < i) {
                    cArr3[DecryptState.index] = cArr[(i - DecryptState.index) - 1];
                    DecryptState.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }
}
