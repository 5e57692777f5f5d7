/*
 * Stand-in for the Facebook SDK's listener proxy of a purchase query (billing is not rebuilt): the billing stand-in
 * answers unpaid, so an answer records no purchase and runs what waits on the query.
 */
package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class TypeQueryHandler implements InvocationHandler {
    public final Object wrapper;
    public final ProductType type;
    public final Runnable then;

    public TypeQueryHandler(Object wrapper, ProductType type, Runnable then) {
        this.wrapper = wrapper;
        this.type = type;
        this.then = then;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : toString();
        }
        then.run();
        return null;
    }
}
