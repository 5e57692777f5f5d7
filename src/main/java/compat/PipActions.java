/*
 * Static helpers for notification channels, picture-in-picture mode, remote actions, sRGB color
 * space and ISO date formatting. The two PiP setters and the enter methods work together: build
 * params with newPipParamsBuilder, set the aspect ratio and actions, then enter PiP on either
 * player activity. The date helpers turn a LocalDateTime into text and an Instant into a UTC
 * date-time.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.ColorSpace;
import android.graphics.drawable.Icon;
import android.util.Rational;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;

public abstract class PipActions {

    public static NotificationChannel createDefaultChannel() {
        // IMPORTANCE_NONE means notifications posted to this channel are not shown.
        return new NotificationChannel("HD Video Player", "Chanel", NotificationManager.IMPORTANCE_NONE);
    }

    /**
     * s is the channel id and s1 its user-visible name; high importance lets notifications make
     * sound and appear as heads-up.
     */
    public static NotificationChannel createChannel(String s, String s1) {
        return new NotificationChannel(s, s1, NotificationManager.IMPORTANCE_HIGH);
    }

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static String formatIsoDate(LocalDateTime dt) {
        // ISO_LOCAL_DATE prints the date only, as in 2020-01-31; the time part is dropped.
        return dt.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtcDateTime(Instant inst) {
        // Keeps the same instant, shown with offset +00:00.
        return inst.atOffset(ZoneOffset.UTC);
    }

    /**
     * Arguments are icon, title, content description and the intent fired when the action is
     * tapped.
     */
    public static RemoteAction createRemoteAction(Icon i, String s, String s1, PendingIntent pi) {
        return new RemoteAction(i, s, s1, pi);
    }

    public static void noop() {
    }

    public static void setChannelDescription(NotificationChannel ch) {
        ch.setDescription("Chanel Description");
    }

    /**
     * Sets the PiP window's width-to-height ratio.
     */
    public static void setAspectRatio(PictureInPictureParams.Builder b, Rational r) {
        b.setAspectRatio(r);
    }

    public static ColorSpace srgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    /**
     * l holds RemoteAction items shown as buttons in the PiP window.
     */
    public static void setActions(PictureInPictureParams.Builder b, ArrayList l) {
        b.setActions(l);
    }

    public static void enterPipVideoPlayer(VideoPlayerActivity a, PictureInPictureParams p) {
        a.enterPictureInPictureMode(p);
    }

    public static void enterPipDirectPlayer(DirectPlayerActivity a, PictureInPictureParams p) {
        a.enterPictureInPictureMode(p);
    }

}
