/* Stand-in for the ad SDK's pending-load record (SCAR-style adapter; not served): the registry that keeps loaded
 * ads, the key the ad was asked for under, and the ad itself. */
package scar;

public class AdRecord {
    public Object registry;
    public Object key;
    public Object ad;

    public AdRecord(Object registry, Object key, Object ad) {
        this.registry = registry;
        this.key = key;
        this.ad = ad;
    }
}
