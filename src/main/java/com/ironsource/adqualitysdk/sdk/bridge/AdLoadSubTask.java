/*
 * Plain record linking an AdLoadTask with an ad unit and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdLoadSubTask {
    AdLoadTask outer;
    Object adUnit;
    Object callback;
}
