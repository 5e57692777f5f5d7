/* Stand-in for the billing product types that app.runner2.ActionTask's case 2 and MultiTask's cases 1-2 query. */
package billing;

public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    /** The product type as the billing client names it. */
    public final String value;

    ProductType(String value) {
        this.value = value;
    }
}
