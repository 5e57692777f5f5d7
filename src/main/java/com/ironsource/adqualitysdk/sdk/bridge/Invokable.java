package com.ironsource.adqualitysdk.sdk.bridge;

interface Invokable {
}
