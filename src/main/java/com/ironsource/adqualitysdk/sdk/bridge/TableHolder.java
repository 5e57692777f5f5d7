package com.ironsource.adqualitysdk.sdk.bridge;

final class TableHolder {
    private TableHolder() {
    }

    /** The hidden-string routine's substitution tables: left empty, so no hidden string is decoded. */
    static final class holder {
        static final int[][] tables = new int[4][256];
    }
}
