package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntCipher {
    public static final Object LOCK = new Object();
    public static int stateA;
    public static int stateB;
    public static int stateC;
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;
    public static int position;

    public static int tableRound(int message) {
        int[][] tables = TableHolder.holder.tables;

        return ((tables[0][message >>> 8 * 3] +
                tables[1][message >>> 8 * 2 & 0xff]) ^
                tables[2][message >>> 8 & 0xff]) +
                tables[3][message & 0xff];

    }

    public static void reverseInPlace(int[] data) {

        for (int l = 0; l < data.length / 2; l++) {
            int i = data[l];
            data[l] = data[data.length - l - 1];
            data[data.length - l - 1] = i;
        }
    }

    /** Round steps of the hidden-string routines: left inert, so no hidden string is decoded. */
    public static int round(int value) {
        return 0;
    }

    public static int roundFunction(int value) {
        return 0;
    }

    /** Key-schedule step of the hidden-string routine: left inert, so no hidden string is decoded. */
    public static void reverseKeys(int[] keys) {
    }
}
