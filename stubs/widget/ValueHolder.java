/* Stand-in for Glide's Engine.EngineJobFactory (package-private in Glide) as app.media.ObjectAdapter reads it: the four
 * executors, the two engine listeners and the job pool, in the order the factory holds them. */
package widget;

public final class ValueHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
