/* Stand-in for the dagger/javax Provider as app.media.TaskHolder's transport-scheduler role casts to it (untyped). */
package inject;

public interface Provider {
    Object get();
}
