/*
 * Stand-in for the Facebook SDK's merged listener proxy (billing is not rebuilt), built as (wrapper, args, kind);
 * kind 1 answers a parameterised purchase query (args: product type, runnable). The billing stand-in answers unpaid,
 * so an answer records no purchase and runs what waits on the query.
 */
package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {
    public final Object wrapper;
    public final Object[] args;
    public final int kind;

    public ProxyHandler(Object wrapper, Object[] args, int kind) {
        this.wrapper = wrapper;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] callArgs) {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == callArgs[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : toString();
        }
        if (kind == 1) {
            ((Runnable) args[1]).run();
        }
        return null;
    }
}
