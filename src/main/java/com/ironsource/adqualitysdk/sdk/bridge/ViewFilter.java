/*
 * A predicate on Views whose default accept rejects every view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

interface ViewFilter {
    default boolean accept(View p0) { return false; }
}
