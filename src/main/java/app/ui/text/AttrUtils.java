package app.ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Static helpers for reading styled attributes. Where an attribute holds a resource reference, the
 * themed resource it names is tried first, and the value the array resolved itself is the
 * fallback.
 */
public class AttrUtils {

  /**
   * Returns a {@link ColorStateList} from the {@code index} attribute in the {@code
   * styledAttributes} object. If the referenced resource cannot be resolved it falls back to the
   * color state list read directly from {@code styledAttributes}.
   */
  public static ColorStateList resolveColorStateList(
      Context context, TypedArray styledAttributes, int index) {
    // getResourceId returns 0 for literal values such as an inline color. Those skip the themed
    // lookup and are read from the array below.
    if (styledAttributes.hasValue(index)) {
      int resourceId = styledAttributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList resolvedColorList = AppCompatResources.getColorStateList(context, resourceId);
        if (resolvedColorList != null) {
          return resolvedColorList;
        }
      }
    }

    // Yields null when the attribute is unset.
    return styledAttributes.getColorStateList(index);
  }

  /**
   * Returns a {@link ColorStateList} from the {@code index} attribute in the {@code
   * styledAttributes} object. If the referenced resource cannot be resolved it falls back to the
   * color state list read directly from {@code styledAttributes}.
   */
  public static ColorStateList resolveColorStateListCompat(
          Context context, TintTypedArray styledAttributes, int index) {
    // The attribute index must belong to the styleable the TintTypedArray was obtained with.
    if (styledAttributes.hasValue(index)) {
      int resourceId = styledAttributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList resolvedColorList = AppCompatResources.getColorStateList(context, resourceId);
        if (resolvedColorList != null) {
          return resolvedColorList;
        }
      }
    }

    return styledAttributes.getColorStateList(index);
  }



  /**
   * Reads a dimension in pixels and follows one level of theme attribute reference. The fallback
   * is returned when the attribute is unset or the theme has no value for the referenced
   * attribute.
   */
  public static int resolveDimensionPixelSize(
      Context context, TypedArray styledAttributes, int index, int fallback) {
    TypedValue value = new TypedValue();
    // getValue returns false for an unset attribute, and getDimensionPixelSize then yields the
    // fallback.
    if (!styledAttributes.getValue(index, value) || value.type != TypedValue.TYPE_ATTRIBUTE) {
      // Not an attribute reference: read it as a normal value.
      return styledAttributes.getDimensionPixelSize(index, fallback);
    }

    // The value contains another attribute reference. Resolve it.
    TypedArray themedAttributes =
        context.getTheme().obtainStyledAttributes(new int[] {value.data});
    int dimensionPixelSize = themedAttributes.getDimensionPixelSize(0, fallback);
    // The one-entry array is read once and not used after recycling.
    themedAttributes.recycle();

    return dimensionPixelSize;
  }

  public static Drawable resolveDrawable(Context context, TypedArray styledAttributes, int index) {
    if (styledAttributes.hasValue(index)) {
      int resourceId = styledAttributes.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable resolvedDrawable = AppCompatResources.getDrawable(context, resourceId);
        if (resolvedDrawable != null) {
          return resolvedDrawable;
        }
      }
    }

    return styledAttributes.getDrawable(index);
  }

  /**
   * Returns {@code desiredAttrIndex} if the styledAttributes have a value for it, otherwise
   * {@code resAttrIndex}.
   */
  static int resolveAttrIndex(TypedArray styledAttributes, int desiredAttrIndex, int resAttrIndex) {
    // The fallback index is returned without checking it, so it may be unset as well.
    if (!styledAttributes.hasValue(desiredAttrIndex)) {
      return resAttrIndex;
    }
    return desiredAttrIndex;
  }

  /**
   * A convenience factory method for creating a {@link TextAppearance} instance from the given
   * {@code index} in the styled attributes. A null value will be returned if the attribute hasn't
   * been set.
   */
  public static TextAppearance createTextAppearance(
      Context context, TypedArray styledAttributes, int index) {
    // Unset attributes and literal values both return null. Only a resource reference builds an
    // appearance.
    if (styledAttributes.hasValue(index)) {
      int textAppearanceId = styledAttributes.getResourceId(index, 0);
      if (textAppearanceId != 0) {
        return new TextAppearance(context, textAppearanceId);
      }
    }
    return null;
  }

  /** Returns true if the current font scale is at least 1.3. */
  public static boolean isLargeFontScale(Context context) {
    // For example, a font scale of 1.3 returns true and 1.15 returns false.
    return context.getResources().getConfiguration().fontScale >= 1.3F;
  }

  /** Returns true if the current font scale is at least 2.0. */
  public static boolean isExtraLargeFontScale(Context context) {
    return context.getResources().getConfiguration().fontScale >= 2.0;
  }


}
