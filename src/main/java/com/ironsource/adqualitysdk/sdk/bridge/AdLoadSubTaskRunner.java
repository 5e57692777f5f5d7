/*
 * When run, re-enters the owning loader's runAdLoad with the parent sub-task's ad unit and
 * callback, passing false as the third argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdLoadSubTaskRunner extends Task2 {
    public AdLoadSubTaskRunner(AdLoadSubTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void run() {
        this.parentTask.outer.runAdLoad(this.parentTask.adUnit, this.parentTask.callback, false);
    }

    private AdLoadSubTask parentTask;
}
