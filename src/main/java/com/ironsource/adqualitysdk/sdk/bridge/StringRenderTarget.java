/*
 * Matches a value accessor only when its current value is a String.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringRenderTarget implements RenderTarget {

    @Override
    public boolean matches(ValueAccessor valueAccessor) {
        return valueAccessor.get() instanceof String;
    }
}
