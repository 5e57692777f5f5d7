/* Stand-in for the Facebook SDK's purchase-history query task (billing is not rebuilt): what it asks for. */
package billing;

public class QueryTask {
    public final int code;
    public final Object context;
    public final int kind;

    public QueryTask(int code, Object context, int kind) {
        this.code = code;
        this.context = context;
        this.kind = kind;
    }
}
