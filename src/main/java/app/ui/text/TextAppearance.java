/*
 * Reads a text appearance style into fields once at construction, then applies its font, size,
 * color, shadow and letter spacing to a TextPaint. The typeface is resolved lazily:
 * loadFontResource and fetchFont try the font resource first, and resolveTypeface fills in from
 * the family name or the generic family index only while typeface is still null. The shared
 * fontResolved flag stops further loading once a result, success or failure, has been recorded.
 * applyToPaintAsync paints with a fallback typeface first and repaints when fetchFont reports the
 * loaded font.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import material.StyleableIds;

public class TextAppearance {
  /**
   * Zero when the chosen font family attribute is not a resource reference; fetchFont then treats
   * the font as resolved without loading anything.
   */
  private final int fontResId;
  public final String fontFamily;

  private float textSize;
  public final float letterSpacing;
  /**
   * True only when the style gives a letterSpacing value, so applyTypefaceToPaint otherwise leaves
   * the paint's spacing alone instead of writing 0.
   */
  public final boolean hasLetterSpacing;

  private Typeface typeface;
  public final int textStyle;
  public final int typefaceIndex;

  private ColorStateList textColor;
  public final ColorStateList textColorHint;
  public final ColorStateList textColorLink;

  public final boolean allCaps;

  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;

  /**
   * Shared by loadFontResource and fetchFont; once true, loadFontResource returns the stored
   * typeface and fetchFont reports it without loading again.
   */
  private boolean fontResolved = false;

  public TextAppearance(Context context, int id) {
    // Each attribute falls back to a default when the style leaves it unset: size 0, style 0, no
    // colors, no caps and no shadow offsets.
    TypedArray typedArray = context.obtainStyledAttributes(id, StyleableIds.TextAppearance);
    setTextSize(typedArray.getDimension(StyleableIds.TextAppearance_textSize, 0));
    setTextColor(
            AttrUtils.resolveColorStateList(
                            context,
                            typedArray,
                    StyleableIds.TextAppearance_textColor));

    textColorHint =
            AttrUtils.resolveColorStateList(
                            context,
                            typedArray,
                    StyleableIds.TextAppearance_textColorHint);

    textColorLink =
            AttrUtils.resolveColorStateList(
                            context,
                            typedArray,
                    StyleableIds.TextAppearance_textColorLink);

    textStyle = typedArray.getInt(StyleableIds.TextAppearance_textStyle, 0);
    // Defaults to 1, which resolveTypeface maps to sans serif when no family name gives a
    // typeface.
    typefaceIndex = typedArray.getInt(StyleableIds.TextAppearance_typeface, 1);

    // Prefers fontFamily and uses fallbackFontFamily only when fontFamily has no value; both the
    // resource id and the string are read from the chosen index.
    int fontFamilyIndex =
        AttrUtils.resolveAttrIndex(
            typedArray,
            StyleableIds.TextAppearance_fontFamily,
            StyleableIds.TextAppearance_fallbackFontFamily);

    fontResId = typedArray.getResourceId(fontFamilyIndex, 0);
    fontFamily = typedArray.getString(fontFamilyIndex);
    allCaps = typedArray.getBoolean(StyleableIds.TextAppearance_textAllCaps, false);

    shadowColor =
            AttrUtils.resolveColorStateList(
                    context,
                    typedArray,
                    StyleableIds.TextAppearance_shadowColor);
    shadowDx = typedArray.getFloat(StyleableIds.TextAppearance_shadowDx, 0);
    shadowDy = typedArray.getFloat(StyleableIds.TextAppearance_shadowDy, 0);
    shadowRadius = typedArray.getFloat(StyleableIds.TextAppearance_shadowRadius, 0);

    typedArray.recycle();

    typedArray = context.obtainStyledAttributes(id, StyleableIds.TextAppearanceLetterSpacing);
    hasLetterSpacing = typedArray.hasValue(StyleableIds.TextAppearanceLetterSpacing_letterSpacing);
    letterSpacing = typedArray.getFloat(StyleableIds.TextAppearanceLetterSpacing_letterSpacing, 0);

    typedArray.recycle();
  }

  /**
   * Resolves {@link #typeface} from {@link #fontFamily}, falling back to the generic family
   * selected by {@link #typefaceIndex}.
   */
  private void resolveTypeface() {
    // Keeps a typeface already set by a font resource; a family name is tried with textStyle
    // before the generic family.
    if (typeface == null && fontFamily != null) {
      typeface = Typeface.create(fontFamily, textStyle);
    }
    if (typeface == null) {
      // Generic family index: 1 sans serif, 2 serif, 3 monospace.
      switch (typefaceIndex) {
        case 1:
          typeface = Typeface.SANS_SERIF;
          break;
        case 2:
          typeface = Typeface.SERIF;
          break;
        case 3:
          typeface = Typeface.MONOSPACE;
          break;
        default:
          typeface = Typeface.DEFAULT;
          break;
      }
      // Example: no family name, typefaceIndex 2 and textStyle bold give Typeface.create(SERIF,
      // BOLD).
      typeface = Typeface.create(typeface, textStyle);
    }
  }


  /** Returns whether the font can be loaded synchronously. */
  private boolean isFontLoadable(Context context) {
    // When SdkVersion.isSupportedSdk() reports true, the synchronous path is taken; otherwise only
    // a font already in the ResourcesCompat cache counts, and fontResId 0 never does.
    if (SdkVersion.isSupportedSdk()) {
      return true;
    }
    Typeface fontRef = fontResId != 0 ? ResourcesCompat.getCachedFont(context, fontResId) : null;
    return fontRef != null;
  }

  public ColorStateList getTextColor() {
    return textColor;
  }

  public float getTextSize() {
    return textSize;
  }

  public Typeface getTypeface() {
    resolveTypeface();
    return typeface;
  }

  public void setTextColor(ColorStateList color) {
    this.textColor = color;
  }

  public void setTextSize(float size) {
    textSize = size;
  }

  /** Applies the font, the text color and the shadow of this appearance to the paint. */
  public void applyToPaint(Context context, TextPaint textPaint, FontCallback fontCallback) {
    applyFontToPaint(context, textPaint, fontCallback);

    // Black is used when the style has no text color; otherwise the color matching the paint's
    // current drawableState, or the list's default color.
    int color = Color.BLACK;
    if (textColor != null) {
      color = textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor());
    }
    textPaint.setColor(color);

    // The shadow layer is always set; with no shadow color it is transparent, and unset offsets
    // and radius are 0.
    int shadowColor = Color.TRANSPARENT;
    ColorStateList textShadowColorStateList = this.shadowColor;
    if (textShadowColorStateList != null) {
      shadowColor =
              textShadowColorStateList.getColorForState(
                      textPaint.drawableState,
                      textShadowColorStateList.getDefaultColor());
    }
    textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
  }

  /**
   * Applies the font to the paint synchronously when it can be loaded without waiting, otherwise
   * through {@link #applyToPaintAsync(Context, TextPaint, FontCallback)}.
   */
  public void applyFontToPaint(
      Context context,
      TextPaint textPaint,
      FontCallback fontCallback) {
    if (isFontLoadable(context)) {
      Typeface typeface = loadFontResource(context);
      applyTypefaceToPaint(context, textPaint, typeface);
    } else {
      applyToPaintAsync(context, textPaint, fontCallback);
    }
  }

  public void applyTypefaceToPaint(Context context, TextPaint paint, Typeface typeface) {
    // TypefaceResolver may substitute a typeface for this context; when it returns null the given
    // one is kept.
    Typeface newTypeface = TypefaceResolver.resolve(context, typeface);

    if (newTypeface != null) {
      typeface = newTypeface;
    }

    paint.setTypeface(typeface);

    // Fake the style bits that the typeface itself does not provide.
    int fakeStyle = textStyle & ~typeface.getStyle();
    paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
    paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
    paint.setTextSize(textSize);

    if (hasLetterSpacing) {
      paint.setLetterSpacing(letterSpacing);
    }
  }

  /**
   * Applies the current typeface to the paint, then fetches the font; once it is retrieved it is
   * applied to the paint and passed on to the given {@link FontCallback}.
   */
  public void applyToPaintAsync(
          Context context, TextPaint textPaint, FontCallback fontCallback) {
    // Set initial Typeface
    applyTypefaceToPaint(context, textPaint, getTypeface());
    // Both callbacks forward to the caller's callback, but only success reapplies the typeface, so
    // on failure the paint keeps the initial typeface set above.
    fetchFont(
            context,
            new FontCallback() {
              @Override
              public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                applyTypefaceToPaint(context, textPaint, typeface);
                fontCallback.onFontRetrieved(typeface, fontResolvedSynchronously);
              }

              @Override
              public void onFontRetrievalFailed(int reason) {
                fontCallback.onFontRetrievalFailed(reason);
              }
            });
  }

  /** @see #applyToPaintAsync(Context, TextPaint, FontCallback) */
  public void fetchFont(Context context, FontCallback fontCallback) {
    // A loadable font is loaded here and marks fontResolved, so the check below reports it at
    // once; otherwise resolveTypeface leaves a fallback in typeface.
    if (isFontLoadable(context)) {
      loadFontResource(context);
    } else {
      resolveTypeface();
    }

    // Without a font resource there is nothing to fetch, so the current typeface is reported as
    // resolved synchronously.
    if (fontResId == 0) {
      fontResolved = true;
    }

    if (fontResolved) {
      fontCallback.onFontRetrieved(typeface, true);
      return;
    }
    try {
      // Asynchronous load; each outcome sets fontResolved before calling back, so later calls
      // report the stored typeface instead of loading again.
      ResourcesCompat.getFont(
              context,
              fontResId,
              new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reasonCode) {
                  fontResolved = true;
                  fontCallback.onFontRetrievalFailed(reasonCode);
                }

                @Override
                public void onFontRetrieved(Typeface font) {
                  // The loaded font is combined with textStyle, replacing the fallback set
                  // earlier, and reported with fontResolvedSynchronously false.
                  typeface = Typeface.create(font, textStyle);
                  fontResolved = true;
                  fontCallback.onFontRetrieved(typeface, false);
                }
              },
              /* handler= */ null);
    } catch (Resources.NotFoundException e) {
      fontResolved = true;
      fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
    } catch (Exception e) {
      fontResolved = true;
      fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }
  }

  /**
   * Loads the font resource synchronously once and falls back to the typeface resolved from the
   * font family.
   */
  public Typeface loadFontResource(Context context) {
    // Returns the stored typeface on repeat calls, even when the earlier load failed and a
    // fallback was used.
    if (fontResolved) {
      return typeface;
    }
    // A restricted context skips the resource load and goes straight to the fallback.
    if (!context.isRestricted()) {
      try {
        typeface = ResourcesCompat.getFont(context, fontResId);
        if (typeface != null) {
          typeface = Typeface.create(typeface, textStyle);
        }
      } catch (UnsupportedOperationException | Resources.NotFoundException e) {
        // The fallback typeface below is used instead.

      } catch (Exception e){
      }
    }
    resolveTypeface();
    // Set even when loading failed, so the font resource is tried only once on this path.
    fontResolved = true;
    return typeface;
  }
}
