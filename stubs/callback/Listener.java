/* Stand-in for an unidentified library listener that datastore.DialogHolder implements; nothing calls it through this type. */
package callback;

public interface Listener {
}
