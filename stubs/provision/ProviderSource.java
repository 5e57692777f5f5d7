/* Stand-in for dagger's Lazy as app.media.TaskHolder's transport-scheduler role casts to it (untyped). */
package provision;

public interface ProviderSource {
    Object get();
}
