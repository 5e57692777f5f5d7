/* Stand-in for dagger's Factory as app.media.TaskHolder implements it (untyped): it makes one instance. */
package factory;

public interface InstanceFactory {
    Object get();
}
