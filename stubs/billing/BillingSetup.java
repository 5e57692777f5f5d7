/* Stand-in for the Facebook SDK's in-app purchase setup class that app.runner2.ActionTask's case 2 guards. */
package billing;

public class BillingSetup {
}
