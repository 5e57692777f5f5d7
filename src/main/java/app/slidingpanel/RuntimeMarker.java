package app.slidingpanel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A runtime annotation that is visible at runtime (via reflection).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {}
