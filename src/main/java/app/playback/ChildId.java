package app.playback;

/** Names one child of a BaseSource; a source with a single child passes null. */
public final class ChildId {
}
