package pvm.hd.video.player.view.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the playing audio as a blob around the view's centre: the waveform of the audio session pushes
 * the outline out where the signal is loud. Needs the RECORD_AUDIO permission to capture the session.
 */
public class BlobVisualizer extends View {

    static final int POINTS = 48;

    public Visualizer audioVisualizer;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Path path = new Path();
    byte[] waveform;

    public BlobVisualizer(Context context) {
        this(context, null);
    }

    public BlobVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(110);
    }

    public void setColor(int color) {
        paint.setColor(color);
        paint.setAlpha(110);
        invalidate();
    }

    /** Captures the waveform of the given audio session; replaces an earlier capture. */
    public void setAudioSessionId(int audioSessionId) {
        if (audioVisualizer != null) {
            audioVisualizer.release();
            audioVisualizer = null;
        }
        try {
            Visualizer visualizer = new Visualizer(audioSessionId);
            visualizer.setEnabled(false);
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                    waveform = bytes;
                    postInvalidate();
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            visualizer.setEnabled(true);
            audioVisualizer = visualizer;
        } catch (RuntimeException e) {
            // no capture permission or no such session: the view stays still
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float base = Math.min(cx, cy) * 0.6f;
        byte[] bytes = waveform;
        path.reset();
        for (int i = 0; i <= POINTS; i++) {
            int point = i % POINTS;
            float level = 0f;
            if (bytes != null && bytes.length > 0) {
                // unsigned 8-bit PCM around 128
                level = Math.abs((bytes[point * bytes.length / POINTS] & 0xff) - 128) / 128f;
            }
            float radius = base * (1f + 0.6f * level);
            double angle = 2 * Math.PI * point / POINTS;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
