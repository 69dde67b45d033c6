package app.ui.text;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Build;

/** Adjusts typefaces to the system's font settings. */
class TypefaceResolver {

  /**
   * Returns a copy of the typeface with the system font weight adjustment (the bold text setting,
   * API 31) applied, or null when there is no adjustment.
   */
  static Typeface resolve(Context context, Typeface typeface) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      int adjustment = context.getResources().getConfiguration().fontWeightAdjustment;
      if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0) {
        int weight = Math.min(Math.max(typeface.getWeight() + adjustment, FontStyle.FONT_WEIGHT_MIN), FontStyle.FONT_WEIGHT_MAX);
        return Typeface.create(typeface, weight, typeface.isItalic());
      }
    }
    return null;
  }
}
