package material;

import com.britetro.b4kpro.R;

/**
 * Attribute arrays read by {@link app.ui.text.TextAppearance}, with the index of each attribute.
 * Each array is sorted by ascending attribute id, as obtainStyledAttributes requires.
 */
public final class StyleableIds {

  public static final int[] TextAppearance = {
    android.R.attr.textSize,
    android.R.attr.typeface,
    android.R.attr.textStyle,
    android.R.attr.textColor,
    android.R.attr.textColorHint,
    android.R.attr.textColorLink,
    android.R.attr.shadowColor,
    android.R.attr.shadowDx,
    android.R.attr.shadowDy,
    android.R.attr.shadowRadius,
    android.R.attr.textAllCaps,
    android.R.attr.fontFamily,
    R.attr.fontFamily
  };
  public static final int TextAppearance_textSize = 0;
  public static final int TextAppearance_typeface = 1;
  public static final int TextAppearance_textStyle = 2;
  public static final int TextAppearance_textColor = 3;
  public static final int TextAppearance_textColorHint = 4;
  public static final int TextAppearance_textColorLink = 5;
  public static final int TextAppearance_shadowColor = 6;
  public static final int TextAppearance_shadowDx = 7;
  public static final int TextAppearance_shadowDy = 8;
  public static final int TextAppearance_shadowRadius = 9;
  public static final int TextAppearance_textAllCaps = 10;
  /** android:fontFamily, read when the app's fontFamily is unset. */
  public static final int TextAppearance_fallbackFontFamily = 11;
  /** The app's fontFamily attribute (AppCompat), which may name a font resource. */
  public static final int TextAppearance_fontFamily = 12;

  public static final int[] TextAppearanceLetterSpacing = {android.R.attr.letterSpacing};
  public static final int TextAppearanceLetterSpacing_letterSpacing = 0;
}
