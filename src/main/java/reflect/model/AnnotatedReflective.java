/*
 * Combines the empty ReflectiveMarker with Annotated into one type.
 */
package reflect.model;

public interface AnnotatedReflective extends ReflectiveMarker, Annotated {
}
