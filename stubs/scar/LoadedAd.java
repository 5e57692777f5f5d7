/* Stand-in for the ad SDK's loaded full-screen ad type (SCAR-style adapter; not served). */
package scar;

public interface LoadedAd {
}
