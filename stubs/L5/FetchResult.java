/* Stand-in for the Dagger-provided object (datatransport runtime) returned by TaskHolder.store's Provider.get(). */
package L5;

public class FetchResult {
}
