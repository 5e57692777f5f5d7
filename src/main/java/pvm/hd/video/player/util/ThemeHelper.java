/*
 * Reads the app's theme colours once from PreferenceStore into final int fields, then applies them
 * to views, windows and drawables. Most setters fill a view's existing GradientDrawable, so the
 * view must already have a shape background. setGradientBackground and setOvalBackground instead
 * install a new two-colour gradient running from gradientStartColor to highlightColor. onGradient
 * detects that gradient, which lets the text and icon setters switch to buttonTextColor on top of
 * it. Because the colours are fixed when the object is built, a theme change needs a new
 * ThemeHelper. Many public methods at the end are aliases that forward to a small set of core
 * setters.
 */
package pvm.hd.video.player.util;

import androidx.core.content.ContextCompat;

import prefs.PreferenceStore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import pvm.hd.video.player.R;

// مدیریت ست کردن رنگ ها و تم
public final class ThemeHelper {
    public final Context context;
    public final PreferenceStore prefs;
    public final int textColor;
    public final int primaryColor;
    public final int iconTintColor;
    public final int normalColor;
    /**
     * The stored colour with its alpha forced to 0x80, which is half opacity.
     */
    public final int strokeColor;
    public final int gradientStartColor;
    public final int highlightColor;
    public final int adsBackgroundColor;
    public final int surfaceColor;
    /**
     * The stored colour with its alpha bits ANDed with 0xC0.
     */
    public final int overlayColor;
    // app_btn_text_color: the text on the gradient buttons
    public final int buttonTextColor;
    // The home tab icons' colours (GradientImageView): gradient start and end, and the plain tint.
    public final int iconStartColor;
    public final int iconEndColor;
    public final int iconNormalColor;
    // The same colours under the names the other screens read them by.
    public final int accentColor;
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final int hintTextColor;
    public final int titleColor;
    public final int badgeTextColor;
    public final int textColorNormal;
    public final int textColorPressed;

    /**
     * The icon tint and the ads background are checked with isValidColor and fall back to resource
     * colours. Every other getter must return a string that Color.parseColor accepts, or
     * construction throws.
     */
    public ThemeHelper(Context context) {
        this.context = context;
        this.prefs = new PreferenceStore(context, 1);

        PreferenceStore.preferences.getInt("theme_type", 0);

        this.primaryColor = Color.parseColor(prefs.getPrimaryColor());

        String savedIconTint = PreferenceStore.preferences.getString("app_icon_tint_color", prefs.getColorHex(R.color.white));
        int iconTintHex = Color.parseColor(PreferenceStore.isValidColor(savedIconTint) ? savedIconTint : prefs.getColorHex(R.color.white));

        this.iconTintColor = iconTintHex;
        this.normalColor = Color.parseColor(prefs.getNormalColor());
        // Keeps the RGB bits and sets alpha to 0x80: "#FF112233" becomes 0x80112233.
        this.strokeColor = Color.parseColor(prefs.getStrokeColor()) & 0xFFFFFF | 0x80000000;
        this.textColor = Color.parseColor(prefs.getTextColor());
        this.gradientStartColor = Color.parseColor(prefs.getGradientStartColor());
        this.highlightColor = Color.parseColor(prefs.getHighlightColor());
        this.surfaceColor = Color.parseColor(prefs.getSurfaceColor());
        // The AND only clears alpha bits: opaque 0xFF becomes 0xC0, 0x80 stays 0x80, and 0x7F
        // becomes 0x40.
        this.overlayColor = Color.parseColor(prefs.getOverlayColor()) & 0xC0FFFFFF;
        this.buttonTextColor = Color.parseColor(prefs.getButtonTextColor());
        // The gradient icons use the same start and end pair as setGradientBackground, so icons
        // and buttons share one gradient.
        this.iconStartColor = gradientStartColor;
        this.iconEndColor = highlightColor;
        this.iconNormalColor = iconTintColor;
        this.accentColor = highlightColor;
        this.primaryTextColor = textColor;
        this.secondaryTextColor = normalColor;
        this.hintTextColor = strokeColor;
        this.titleColor = textColor;
        this.badgeTextColor = textColor;
        this.textColorNormal = normalColor;
        this.textColorPressed = highlightColor;

        String savedBg = PreferenceStore.preferences.getString(
                "ads_bg_color",
                prefs.getColorHex(R.color.colorPrimary_light)
        );
        this.adsBackgroundColor = Color.parseColor(PreferenceStore.isValidColor(savedBg)
                ? savedBg
                : prefs.getColorHex(R.color.colorPrimary_light));
    }


    /**
     * Only bitmap drawables are recoloured; vectors and other types come back untouched. The
     * bitmap is copied as mutable ARGB_8888 so the resource's shared bitmap is left unchanged.
     * SRC_IN keeps each pixel's alpha and replaces its colour with iconTintColor.
     */
    public final Drawable getTintedDrawable(int drawableRes) {
        Drawable originalDrawable = ContextCompat.getDrawable(context, drawableRes);

        if (originalDrawable instanceof BitmapDrawable) {
            Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();

            Bitmap coloredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(coloredBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(coloredBitmap, 0, 0, paint);

            return new BitmapDrawable(context.getResources(), coloredBitmap);
        }

        return originalDrawable;
    }

    /**
     * Works like getTintedDrawable, but fills with highlightColor.
     */
    public final Drawable getHighlightDrawable(int drawableRes) {
        Drawable originalDrawable = ContextCompat.getDrawable(context, drawableRes);

        if (originalDrawable instanceof BitmapDrawable) {
            Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
            Bitmap coloredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(coloredBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(highlightColor, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(coloredBitmap, 0, 0, paint);

            return new BitmapDrawable(context.getResources(), coloredBitmap);
        }

        return originalDrawable;
    }

    /**
     * Both system bars get primaryColor. The preference defaults to true, which clears the two
     * light-bar flags. A stored false sets them instead, so the bar icons are drawn dark.
     */
    public final void applyWindowTheme(Window window) {
        boolean isContentColorApp = PreferenceStore.preferences.getBoolean("is_status_bar_content_color", true);
        int color = primaryColor;

        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);

        // Light status bar and light navigation bar flags
        int flags = window.getDecorView().getSystemUiVisibility();
        if (!isContentColorApp) flags |= 0x2000 | 0x10;
        else flags &= ~(0x2000 | 0x10);

        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Unlike the tint methods, this works for any drawable type because it first draws the
     * drawable onto a new bitmap at its intrinsic size. It returns null only when the resource
     * yields no drawable.
     */
    public final BitmapDrawable createGradientBitmapDrawable(int drawableRes) {
        Drawable originalDrawable = ContextCompat.getDrawable(context, drawableRes);
        if (originalDrawable == null) return null;

        Bitmap original = Bitmap.createBitmap(
                originalDrawable.getIntrinsicWidth(),
                originalDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(original);
        originalDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        originalDrawable.draw(canvas);

        LinearGradient gradient = new LinearGradient(
                0, 0, canvas.getWidth(), canvas.getHeight(),
                gradientStartColor, highlightColor, Shader.TileMode.CLAMP
        );

        Paint paint = new Paint();
        paint.setShader(gradient);
        // SRC_ATOP paints the diagonal gradient only where the icon already has pixels and keeps
        // the icon's transparency, so the shape is filled rather than covered by a rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

        return new BitmapDrawable(context.getResources(), original);
    }

    /**
     * Precondition: the view's background must already be a GradientDrawable, or the cast fails.
     * The fill colour replaces whatever the drawable had.
     */
    public final void setAdsBackground(View view) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        background.setColor(ColorStateList.valueOf(adsBackgroundColor));
        view.setBackground(background);
    }

    public final void setHighlightBackground(View view) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        background.setColor(ColorStateList.valueOf(highlightColor));
        view.setBackground(background);
    }

    /**
     * Uses buttonTextColor on a gradient circle from setOvalBackground so the icon stays readable,
     * and textColor otherwise.
     */
    public final void tintImageWithTextColor(ImageView imageView) {
        // on a gradient circle (setOvalBackground) the theme's button text colour
        imageView.setImageTintList(ColorStateList.valueOf(onGradient(imageView) ? buttonTextColor : textColor));
    }

    public final void setTextColorFromTheme(TextView textView) {
        // on a gradient button (setGradientBackground) the theme's button text colour
        textView.setTextColor(onGradient(textView) ? buttonTextColor : textColor);
    }

    /**
     * Only a GradientDrawable built with a colour array, as the gradient setters build it, reports
     * non-null colours. A plain background or a non-gradient drawable returns false.
     */
    private static boolean onGradient(View view) {
        return view.getBackground() instanceof GradientDrawable && ((GradientDrawable) view.getBackground()).getColors() != null;
    }

    public final void setPrimaryBackground(View view) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        background.setColor(ColorStateList.valueOf(primaryColor));
        view.setBackground(background);
    }

    public final void setSurfaceBackground(View view) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        background.setColor(ColorStateList.valueOf(surfaceColor));
        view.setBackground(background);
    }

    /**
     * This replaces any existing background rather than recolouring it, so it has no shape
     * precondition. Text views get buttonTextColor at once, and a later setTextColorFromTheme
     * gives the same colour through onGradient.
     */
    public final void setGradientBackground(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{gradientStartColor, highlightColor}
        );
        gradientDrawable.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.small_corner_radius));
        view.setBackground(gradientDrawable);
        if (view instanceof TextView) ((TextView) view).setTextColor(buttonTextColor);
    }

    /**
     * The oval shape uses the same colour pair as the buttons, and an ImageView's icon is tinted
     * buttonTextColor to stand out against it.
     */
    public final void setOvalBackground(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{gradientStartColor, highlightColor}
        );
        gradientDrawable.setShape(1); // GradientDrawable.OVAL
        view.setBackground(gradientDrawable);
        if (view instanceof ImageView) ((ImageView) view).setImageTintList(ColorStateList.valueOf(buttonTextColor));
    }

    /**
     * Adds a highlightColor border to the existing GradientDrawable. The fill is left as it was.
     */
    public final void setStrokeBackground(View view) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.stroke_width);
        background.setStroke(strokeWidth, highlightColor);
        view.setBackground(background);
    }

    /**
     * The gradient runs from the origin to (width, text size) using the view's current width. Call
     * it after layout, because before layout the width is 0 and the gradient collapses to a
     * vertical band.
     */
    public final void setGradientText(TextView textView) {
        LinearGradient gradient = new LinearGradient(
                0, 0,
                textView.getWidth(), textView.getTextSize(),
                new int[]{gradientStartColor, highlightColor},
                null,
                Shader.TileMode.CLAMP
        );
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }

    public final void setOverlayBackground(View view) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        background.setColor(ColorStateList.valueOf(overlayColor));
        view.setBackground(background);
    }

    public final void tintImagePrimary(ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(iconTintColor));
    }

    /**
     * The corner radius is 8 raw pixels, not dp. The focused state must be added first: a
     * StateListDrawable takes the first match, and the empty state set matches every state.
     */
    public final void setStateStrokeBackground(View view) {
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.stroke_width);
        int cornerRadius = 8;

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setStroke(strokeWidth, strokeColor);
        normalDrawable.setCornerRadius(cornerRadius);

        GradientDrawable focusedDrawable = new GradientDrawable();
        focusedDrawable.setStroke(strokeWidth, highlightColor);
        focusedDrawable.setCornerRadius(cornerRadius);

        StateListDrawable stateList = new StateListDrawable();
        stateList.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        stateList.addState(new int[]{}, normalDrawable);

        view.setBackground(stateList);
    }

    public final void tintProgressBar(ProgressBar progressBar) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(highlightColor));
    }

    public final void tintImageHighlight(ImageView imageView) {
        imageView.setImageTintList(ColorStateList.valueOf(highlightColor));
    }

    public final void tintRadioButton(RadioButton radioButton) {
        radioButton.setButtonTintList(ColorStateList.valueOf(highlightColor));
    }

    public final void setTextColorNormal(TextView textView) {
        textView.setTextColor(normalColor);
    }

    public final void setTextColorStroke(TextView textView) {
        textView.setTextColor(strokeColor);
    }

    public final void setTextColorStrokeSecondary(TextView textView) {
        textView.setTextColor(strokeColor);
    }

    /**
     * Replaces the whole background with a plain colour, so any shape, corners or stroke are lost.
     */
    public final void setNormalBackground(View view) {
        view.setBackgroundColor(normalColor);
    }

    // The styling calls under the names the other screens use.

    public final Drawable getDrawable(int drawableRes) {
        // Returns a tinted copy only for bitmap drawables, through getTintedDrawable.
        return getTintedDrawable(drawableRes);
    }

    /**
     * applyBackground, tintBackground, styleBar and styleLayout all fill the existing
     * GradientDrawable with surfaceColor, so they share setSurfaceBackground's precondition.
     */
    public final void applyBackground(View view) {
        setSurfaceBackground(view);
    }

    public final void tintBackground(View view) {
        setSurfaceBackground(view);
    }

    public final void styleBar(View view) {
        setSurfaceBackground(view);
    }

    public final void styleLayout(View view) {
        setSurfaceBackground(view);
    }

    /**
     * Fills with the overlay colour, whose alpha was reduced by the constructor.
     */
    public final void applyGridStyle(View view) {
        setOverlayBackground(view);
    }

    /**
     * Sets a plain half-opacity stroke colour as the background, replacing any shape.
     */
    public final void applyDividerColor(View view) {
        view.setBackgroundColor(strokeColor);
    }

    /**
     * applyButtonBackground, applyButtonStyle, applyBadgeBackground and styleView all install the
     * new corner gradient from setGradientBackground.
     */
    public final void applyButtonBackground(View view) {
        setGradientBackground(view);
    }

    public final void applyButtonStyle(View view) {
        setGradientBackground(view);
    }

    public final void applyBadgeBackground(View view) {
        setGradientBackground(view);
    }

    public final void styleView(View view) {
        setGradientBackground(view);
    }

    /**
     * These four pick buttonTextColor on a gradient background and textColor otherwise, through
     * setTextColorFromTheme.
     */
    public final void applyTextColor(TextView textView) {
        setTextColorFromTheme(textView);
    }

    public final void applyButtonText(TextView textView) {
        setTextColorFromTheme(textView);
    }

    public final void styleText(TextView textView) {
        setTextColorFromTheme(textView);
    }

    public final void styleValue(TextView textView) {
        setTextColorFromTheme(textView);
    }

    /**
     * styleLabel, setTextColorSecondary and applySecondaryTextStyle all use normalColor.
     */
    public final void styleLabel(TextView textView) {
        setTextColorNormal(textView);
    }

    public final void setTextColorSecondary(TextView textView) {
        setTextColorNormal(textView);
    }

    public final void applySecondaryTextStyle(TextView textView) {
        setTextColorNormal(textView);
    }

    /**
     * applyIconTint, applyImageTint and tintIcon all tint with iconTintColor.
     */
    public final void applyIconTint(ImageView imageView) {
        tintImagePrimary(imageView);
    }

    public final void applyImageTint(ImageView imageView) {
        tintImagePrimary(imageView);
    }

    public final void tintIcon(ImageView imageView) {
        tintImagePrimary(imageView);
    }

    public final void styleRadioButton(RadioButton radioButton) {
        tintRadioButton(radioButton);
    }
}
