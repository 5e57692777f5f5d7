/*
 * Pairs two channel sets with an index. same is fixed in the constructor and is true only when
 * both references point to one object.
 */
package app.gl;

public final class ChannelPair {
    public final ChannelSet first;
    public final ChannelSet second;
    public final int index;
    public final boolean same;

    public ChannelPair(ChannelSet first, ChannelSet second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
        this.same = first == second;
    }
}
