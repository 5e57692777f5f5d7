/* Stand-in for ExoPlayer MediaSourceList's ForwardingEventListener holder as app.runner2.ActionTask's last case reads it. */
package model;

public class ValueBox {
    public Object value;
}
