/*
 * An abstract Task2 subclass that adds nothing; run, execute and onError come from Task2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

abstract class Task extends Task2 {
}
