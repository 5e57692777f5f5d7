/*
 * Two hooks with empty defaults, run and onComplete, which SessionManager2 calls in that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface TaskCallback {
    default void onComplete() {  }
    default void run() {  }
}
