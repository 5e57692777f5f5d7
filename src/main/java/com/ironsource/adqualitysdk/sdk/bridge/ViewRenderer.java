/*
 * Holds a matcher, an optional handler and a Settings bundle of thresholds, all filled in through
 * RenderOptions because the constructor is private. Each predicate compares its argument against
 * one threshold with >=. The -1 defaults therefore pass any value of -1 or more, while the
 * Integer.MAX_VALUE defaults pass only Integer.MAX_VALUE itself. The unbounded setters swap
 * between these two extremes. Settings equality and hash use the classes of the matcher and
 * handler rather than the instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ViewRenderer {

    private RenderTarget matcher;
    private RenderHandler handler;
    private Settings settings = new Settings();

    public RenderHandler getHandler() {
        return handler;
    }

    public RenderTarget getMatcher() {
        return matcher;
    }

    /**
     * Returns the same list object that was passed to build.
     */
    public List<String> getNames() {
        return settings.names;
    }

    public int getMinCount() {
        return settings.minCount;
    }

    public boolean isEnabled() {
        return settings.enabled;
    }

    /**
     * With the default of Integer.MAX_VALUE this is true only for Integer.MAX_VALUE; after
     * setMaxWidthUnbounded(true) it is true for any value of -1 or more.
     */
    public boolean isAtLeastMaxWidth(int size) {
        return size >= settings.maxWidth;
    }

    public boolean isAtLeastMinWidth(int width) {
        return width >= settings.minWidth;
    }

    // Returns the configured max size once the value reaches the min size, otherwise 0.
    public int clampMaxSize(int maxSize) {
        // With minSize 10 and maxSize 50, an input of 12 gives 50 and an input of 9 gives 0; with
        // both left at -1, any input of -1 or more gives -1.
        return maxSize >= settings.minSize ? settings.maxSize : 0;
    }

    public boolean isWithinLimit(int limit) {
        // True when the argument reaches the stored limit, which defaults to Integer.MAX_VALUE.
        return limit >= settings.limit;
    }

    public boolean isAtLeastMaxCount(int maxCount) {
        // With the default maxCount of -1, every value of -1 or more passes.
        return maxCount >= settings.maxCount;
    }

    /**
     * Only this method sets handlerClass, since build stores the handler's class in valueClass;
     * the live Settings object is returned, so later changes through it affect this renderer.
     */
    public Settings setHandlerType(Class<?> handlerClass) {
        settings.handlerClass = handlerClass;
        return settings;
    }

    private ViewRenderer() {
    }

    /**
     * equals and hashCode both cover all thirteen fields, so equal settings always hash alike.
     */
    public static final class Settings {
        private Class matcherClass;
        private Class handlerClass;
        private List<String> names;
        private int minCount;
        private Class valueClass;
        private int maxCount = -1;
        private int minSize = -1;
        private int maxSize = -1;
        private int minWidth = -1;
        private int maxWidth = Integer.MAX_VALUE;
        private int limit = Integer.MAX_VALUE;
        private boolean enabled = true;
        private Object tag;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Settings settings =
                    (Settings) o;
            // Primitive fields are compared first, then nullable references, where two nulls count
            // as equal.
            if (minCount != settings.minCount) return false;
            if (maxCount != settings.maxCount) return false;
            if (minSize != settings.minSize) return false;
            if (maxSize != settings.maxSize) return false;
            if (minWidth != settings.minWidth) return false;
            return maxWidth == settings.maxWidth
                    && limit == settings.limit
                    && enabled == settings.enabled
                    && (handlerClass != null ?
                    handlerClass.equals(settings.handlerClass) : settings.handlerClass == null)
                    && (matcherClass != null ?
                    matcherClass.equals(settings.matcherClass) : settings.matcherClass == null)
                    && (valueClass != null ?
                    valueClass.equals(settings.valueClass) : settings.valueClass == null)
                    && (names != null ?
                    names.equals(settings.names) : settings.names == null)
                    && (tag != null ?
                    tag.equals(settings.tag) : settings.tag == null);
        }

        @Override
        public int hashCode() {
            int result = handlerClass != null ? handlerClass.hashCode() : 0;
            result = 31 * result + (matcherClass != null ? matcherClass.hashCode() : 0);
            result = 31 * result + (valueClass != null ? valueClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + minCount;
            result = 31 * result + maxCount;
            result = 31 * result + minSize;
            result = 31 * result + maxSize;
            result = 31 * result + minWidth;
            result = 31 * result + maxWidth;
            result = 31 * result + limit;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }
    }

    public static final class RenderOptions {

        /**
         * One renderer per options object: build returns this same instance each time, so setters
         * called after build still change a renderer already handed out.
         */
        private ViewRenderer ruleSet = new ViewRenderer();

        public RenderOptions setMinSize(int size) {
            ruleSet.settings.minSize = size;
            return this;
        }

        /**
         * True stores -1, so clampMaxSize returns maxSize for any input of -1 or more; false
         * stores Integer.MAX_VALUE, so it returns 0 unless the input is Integer.MAX_VALUE.
         */
        public RenderOptions setMinSizeUnbounded(boolean unbounded) {
            return setMinSize(unbounded ? -1 : Integer.MAX_VALUE);
        }

        public RenderOptions setMinWidth(int minWidth) {
            ruleSet.settings.minWidth = minWidth;
            return this;
        }

        public RenderOptions setMinWidthUnbounded(boolean unbounded) {
            return setMinWidth(unbounded ? -1 : Integer.MAX_VALUE);
        }

        public RenderOptions setMaxSize(int maxSize) {
            ruleSet.settings.maxSize = maxSize;
            return this;
        }

        public RenderOptions setLimit(int limit) {
            ruleSet.settings.limit = limit;
            return this;
        }

        public RenderOptions setLimitUnbounded(boolean unbounded) {
            // True stores -1, so isWithinLimit holds for any value of -1 or more; false restores
            // the Integer.MAX_VALUE default.
            return setLimit(unbounded ? -1 : Integer.MAX_VALUE);
        }

        public RenderOptions setMaxWidth(int maxWidth) {
            ruleSet.settings.maxWidth = maxWidth;
            return this;
        }

        public RenderOptions setMaxWidthUnbounded(boolean unbounded) {
            return setMaxWidth(unbounded ? -1 : Integer.MAX_VALUE);
        }

        public RenderOptions setMaxCount(int maxCount) {
            ruleSet.settings.maxCount = maxCount;
            return this;
        }

        /**
         * Passing no handler leaves the handler and valueClass null.
         */
        public ViewRenderer buildWithMatcher(RenderTarget matcher, List<String> names, int minCount) {
            return build(matcher, null, names, minCount);
        }

        public RenderOptions setEnabled(boolean enabled) {
            ruleSet.settings.enabled = enabled;
            return this;
        }

        public ViewRenderer build(RenderTarget matcher, RenderHandler handler, List<String> names, int minCount) {
            ruleSet.matcher = matcher;
            ruleSet.handler = handler;
            ruleSet.settings.names = names;
            ruleSet.settings.minCount = minCount;
            // matcher must not be null, because getClass is called on it here.
            ruleSet.settings.matcherClass = matcher.getClass();
            ruleSet.settings.valueClass = handler != null ? handler.getClass() : null;
            return ruleSet;
        }

        /**
         * The tag takes part in Settings equality and hashing.
         */
        public RenderOptions setTag(Object tag) {
            ruleSet.settings.tag = tag;
            return this;
        }
    }
}
