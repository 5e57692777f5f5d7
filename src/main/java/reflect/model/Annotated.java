/*
 * Anything that reports its annotations as a raw, untyped List.
 */
package reflect.model;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
