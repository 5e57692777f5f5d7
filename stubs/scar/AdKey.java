/* Stand-in for the ad SDK's ad request metadata (SCAR-style adapter; not served): the placement id of the ad. */
package scar;

public class AdKey {
    public String id;

    public AdKey(String id) {
        this.id = id;
    }
}
