/*
 * Empty marker interface, joined with Annotated in AnnotatedReflective.
 */
package reflect.model;

public interface ReflectiveMarker {
}
