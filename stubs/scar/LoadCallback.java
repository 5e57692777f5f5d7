/* Stand-in for the ad SDK's load listener of a full-screen ad (SCAR-style adapter; not served): told when the ad
 * it watches has loaded. Implemented by app.dispatch2.MultiRoleHandler. */
package scar;

public interface LoadCallback {
    void onAdLoaded();
}
