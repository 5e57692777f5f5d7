/*
 * Stand-in for the Facebook SDK's billing-client wrapper (billing is not rebuilt) as app.runner2.MultiTask case 2 reads
 * it: besides the query, the parameter classes and methods that build the query's parameters for a product type.
 */
package billing;

import java.lang.reflect.Method;

public class ParamsQueryWrapper {
    public Class<?> clientClass;
    public Class<?> listenerClass;
    public Method queryMethod;
    public Object client;
    public Class<?> paramsClass;
    public Method newBuilderMethod;
    public Class<?> paramsBuilderClass;
    public Method setProductTypeMethod;
    public Method buildMethod;
}
