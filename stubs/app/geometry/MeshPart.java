/*
 * Stand-in for ExoPlayer's spherical Projection.SubMesh (its enclosing Projection is package-private in ExoPlayer), the
 * part of a projection mesh that app.gl.ChannelSet groups; nothing reads its members here.
 */
package app.geometry;

public class MeshPart {
}
