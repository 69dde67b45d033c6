/*
 * Robolectric tests for TextAppearance and AttrUtils. They compare results against values the
 * platform itself produces, such as a TextView with the same style or resources read directly,
 * rather than hard-coded numbers.
 */
package app.ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void appearanceFromStyleAppliesSizeColourAndTypefaceToPaint() {
    // The platform's own TextView applying the same style is the reference.
    TextView reference = new TextView(context);
    reference.setTextAppearance(android.R.style.TextAppearance_Medium);

    // Built from the same style resource as the reference view, so both should resolve identical
    // size and colour.
    TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Medium);
    TextPaint paint = new TextPaint();
    // Both callbacks are empty, because the asserts only check what applyToPaint has already set
    // on the paint by the time it returns.
    appearance.applyToPaint(context, paint, new FontCallback() {
      @Override
      public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {}

      @Override
      public void onFontRetrievalFailed(int reason) {}
    });

    // Text sizes are float pixel values, so they are compared within a 0.01 tolerance instead of
    // exactly.
    assertEquals(reference.getTextSize(), appearance.getTextSize(), 0.01f);
    assertEquals(reference.getTextSize(), paint.getTextSize(), 0.01f);
    // The paint holds a single colour, so it is compared with the reference's default colour.
    assertEquals(reference.getTextColors().getDefaultColor(), paint.getColor());
    // assertSame requires the paint to hold the very typeface object the appearance reports, not
    // merely an equal one.
    assertSame(appearance.getTypeface(), paint.getTypeface());
  }

  @Test
  public void attrUtilsResolvesReferencedColourAndDimension() {
    // Both attributes are given as resource references, so the resolvers must follow each
    // reference to a real value.
    AttributeSet set = Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.textSize, "@android:dimen/app_icon_size")
        .addAttribute(android.R.attr.textColor, "@android:color/white")
        .build();
    // The obtained indexes follow this array's order: 0 is textSize and 1 is textColor, matching
    // the indexes used below.
    TypedArray a = context.obtainStyledAttributes(
        set, new int[] {android.R.attr.textSize, android.R.attr.textColor});

    // The expected size comes straight from resources, so the test holds whatever the device
    // density is.
    assertEquals(context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size),
        AttrUtils.resolveDimensionPixelSize(context, a, 0, -1));
    assertEquals(Color.WHITE, AttrUtils.resolveColorStateList(context, a, 1).getDefaultColor());
    // The TypedArray is recycled once both reads are done.
    a.recycle();
  }
}
