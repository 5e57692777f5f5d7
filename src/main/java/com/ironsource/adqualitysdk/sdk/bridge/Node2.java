package com.ironsource.adqualitysdk.sdk.bridge;

/** A configuration section inside the chain of its parent sections. */
final class Node2 {
    private final ConfigSection section;
    private final Node2 parent;

    Node2(ConfigSection section, Node2 parent) {
        this.section = section;
        this.parent = parent;
    }

    String getKey() {
        return section.getKey();
    }

    /** The keys from the outermost section down to this one. */
    String describe() {
        return parent == null ? getKey() : parent.describe() + "/" + getKey();
    }
}
