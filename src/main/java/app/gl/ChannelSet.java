/*
 * Holds mesh parts, keeping the passed array itself rather than a copy.
 */
package app.gl;

import app.geometry.MeshPart;

public final class ChannelSet {
    public final MeshPart[] items;

    public ChannelSet(MeshPart... items) {
        this.items = items;
    }
}
