/* Stand-in for androidx.core's Consumer as app.concurrent.ListUpdateRunnable case 10 hands it the item. */
package consumers;

public interface ItemConsumer {
    void accept(Object item);
}
