/* Stand-in for the billing client wrapper (billing is not rebuilt): a query finds no purchases and runs nothing. */
package billing;

import java.util.ArrayList;

public class ClientWrapper {
    public final ArrayList<QueryTask> queries = new ArrayList<>();

    public void query(ProductType type, QueryTask task) {
        queries.add(task);
    }
}
