/* Stand-in for the androidx API-level-specific callback wrapper (API <26 variant) that forwards to MultiRoleHandler.handleCommand (kind 23). */
package V;

public class LegacyCallback {
    public LegacyCallback(Object callback) {
    }
}
