/*
 * Checks an ad load's session when run: an inactive session restarts the load's scheduler, and an
 * active one stops it unless the load already reports loaded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdLoadStartTask extends Task2 {
    public AdLoadStartTask(AdLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        if (!this.loadTask.getSession().getStatus().isActive()) {
            AdLoadTask.getScheduler(this.loadTask).restart();
        } else {
            if (!this.loadTask.isLoaded()) {
                AdLoadTask.getScheduler(this.loadTask).stop();
            }
        }
    }

    private AdLoadTask loadTask;
}
