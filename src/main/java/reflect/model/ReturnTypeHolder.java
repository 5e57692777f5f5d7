/*
 * The return type of a callable, which carries only annotations.
 */
package reflect.model;

public interface ReturnTypeHolder extends Annotated {
}
