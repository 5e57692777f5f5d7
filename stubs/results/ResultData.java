/* Stand-in for androidx.activity's ActivityResult payload as app.runner2.ActionTask's case 3 reads it. */
package results;

public class ResultData {
    public Object value;
}
