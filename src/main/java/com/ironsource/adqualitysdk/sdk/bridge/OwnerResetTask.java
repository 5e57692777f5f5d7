/*
 * When run, resets the outer object reached through the AdWebViewOwner given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class OwnerResetTask extends Task2 {

    private AdWebViewOwner owner;

    public OwnerResetTask(AdWebViewOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.outer.reset();
    }
}
