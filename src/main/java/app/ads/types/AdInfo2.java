/*
 * Immutable record of one ad entry with a key, label, URL, source and a boxed priority that may be
 * null.
 */
package app.ads.types;

public final class AdInfo2 {
    public final String key;
    public final String label;
    public final Integer priority;
    public final String source;
    public final String url;

    /**
     * Parameters run key, label, url, source, priority, so url comes before source here.
     */
    public AdInfo2(String key, String label, String url, String source, Integer priority) {
        this.key = key;
        this.label = label;
        this.url = url;
        this.source = source;
        this.priority = priority;
    }
}
