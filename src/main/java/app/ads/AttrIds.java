package app.ads;

import pvm.hd.video.player.R;

/**
 * Arrays of attribute resource IDs. Code that reads values by index depends on each entry's
 * position, so add entries at the end instead of reordering or removing them. The app's own
 * attributes are named through R: aapt 1 numbers attrs as type 0x7f01, so the 0x7f04 literals of
 * the other build cannot be kept.
 */
public abstract class AttrIds {
    public static final int[] attrIdsA = {R.attr.adsBgColor, R.attr.bgColor1, R.attr.bgColor2, R.attr.btnTextColor,
            R.attr.gridBgColor, R.attr.statusBarContentColor, R.attr.switchThumbColor, R.attr.themeColor1, R.attr.themeColor2, R.attr.themeCount,
            R.attr.themeTextColor, R.attr.themeTextColorTrans};

    public static final int[] attrIdsB = {R.attr.srb_clearRatingEnabled, R.attr.srb_clickable,
            R.attr.srb_drawableEmpty, R.attr.srb_drawableFilled, R.attr.srb_isIndicator,
            R.attr.srb_minimumStars, R.attr.srb_numStars, R.attr.srb_rating, R.attr.srb_scrollable,
            R.attr.srb_starHeight, R.attr.srb_starPadding, R.attr.srb_starWidth, R.attr.srb_stepSize};

    public static final int[] attrIdsC = {2130968655, 2130968656, 2130968657, 2130968658,
            2130968659, 2130968660};

    public static final int[] attrIdsD = {2130969081, 2130969576, 2130969787, 2130969791,
            2130969800};

    public static final int[] attrIdsE = {R.attr.textEndColor, R.attr.textNormalColor, R.attr.textStartColor, R.attr.textStateType};

    public static final int[] attrIdsF = {16843037, R.attr.riv_border_color, R.attr.riv_border_width,
            R.attr.riv_corner_radius, R.attr.riv_corner_radius_bottom_left,
            R.attr.riv_corner_radius_bottom_right, R.attr.riv_corner_radius_top_left,
            R.attr.riv_corner_radius_top_right, R.attr.riv_mutate_background, R.attr.riv_oval,
            R.attr.riv_tile_mode, R.attr.riv_tile_mode_x, R.attr.riv_tile_mode_y};

    public static final int[] attrIdsG = {2130968997, 2130969011, 2130969486, 2130969631,
            2130969632, 2130970043};

    public static final int[] attrIdsH = {2130969690};

    /**
     * GradientTextView's attributes, in id order: textEndColor, textNormalColor, textStartColor,
     * textStateType.
     */
    public static final int[] gradientTextViewAttrs = attrIdsE;

    /**
     * GradientImageView's attributes, in id order: iconEndColor, iconNormalColor, iconResource,
     * iconStartColor, stateType.
     */
    public static final int[] gradientImageViewAttrs = {R.attr.iconEndColor,
            R.attr.iconNormalColor, R.attr.iconResource,
            R.attr.iconStartColor, R.attr.stateType};
}
