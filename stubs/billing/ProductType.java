/* Stand-in for the billing product types that app.runner2.ActionTask's case 2 queries. */
package billing;

public enum ProductType {
    INAPP,
    SUBS
}
