/*
 * Contract for a reflectively invoked callable: it is called by positional arguments or by a map,
 * and it exposes its signature and modifiers.
 */
package reflect.model;

import java.util.List;
import java.util.Map;

public interface Callable extends Annotated {
    Object call(Object... args);

    Object callBy(Map map);

    List getParameters();

    ReturnTypeHolder getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
