/*
 * Static one-call wrappers over newer Android platform APIs: RenderNode layers for offscreen
 * drawing, audio capture policy, TLS session tickets and saving CoordinatorLayout style
 * attributes. Each method forwards its arguments straight to one framework call. Callers create a
 * node with one of the two factories and then size and configure it with the setters.
 */
package compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

import pvm.hd.video.player.R;

public abstract class ApiCompat {

    /**
     * The node label is only a debug name; the main and shadow layers differ by nothing else.
     */
    public static RenderNode createMainLayer() {
        RenderNode renderNode = new RenderNode("OffscreenLayer.main");
        return renderNode;
    }

    public static RenderNode createShadowLayer() {
        RenderNode renderNode = new RenderNode("OffscreenLayer.shadow");
        return renderNode;
    }

    public static void setLayerAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    /**
     * Tells the renderer that drawing may overlap, so alpha applies to the layer as a whole.
     */
    public static void enableOverlapping(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Anchors the layer at the origin; for example, width 100 and height 50 give bounds (0, 0,
     * 100, 50).
     */
    public static void setLayerSize(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setLayerBounds(RenderNode renderNode, int l, int t, int r, int b) {
        renderNode.setPosition(l, t, r, b);
    }

    /**
     * The flags are an AudioAttributes capture policy, deciding whether other apps may record this
     * audio.
     */
    public static void setCapturePolicy(AudioAttributes.Builder builder, int flags) {
        builder.setAllowedCapturePolicy(flags);
    }

    /**
     * Turns on TLS session tickets for this socket so later connections can resume the session.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    /**
     * Records where each styled attribute came from, for layout inspection, using the coordinator
     * style attribute as default and no default style resource.
     */
    public static void saveStyleableAttributes(
        CoordinatorLayout layout,
        Context context,
        int[] attrs,
        AttributeSet attrSet,
        TypedArray styledAttrs) {
        layout.saveAttributeDataForStyleable(
                context,
                attrs,
                attrSet,
                styledAttrs,
                /* defStyleAttr */ R.attr.coordinatorLayoutStyle,
                /* defStyleRes */ 0);
    }
}
