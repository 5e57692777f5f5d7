package views;

/** A screen that a presenter delivers its lists to. */
public interface BaseView {
}
