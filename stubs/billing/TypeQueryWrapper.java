/*
 * Stand-in for the Facebook SDK's billing-client wrapper (billing is not rebuilt) as app.runner2.MultiTask case 1 reads
 * it: the client, its class, the query method and the listener type that the query answers through.
 */
package billing;

import java.lang.reflect.Method;

public class TypeQueryWrapper {
    public Class<?> clientClass;
    public Class<?> listenerClass;
    public Method queryMethod;
    public Object client;
}
