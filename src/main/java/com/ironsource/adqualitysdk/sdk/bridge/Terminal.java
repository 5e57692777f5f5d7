package com.ironsource.adqualitysdk.sdk.bridge;

/** A statement that ends a block. */
abstract class Terminal extends Node {
}
