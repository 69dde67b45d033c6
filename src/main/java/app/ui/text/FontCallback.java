package app.ui.text;

import android.graphics.Typeface;

/** Told when a {@link TextAppearance}'s font has been retrieved or could not be. */
public abstract class FontCallback {

  /** Called with the retrieved font, and whether it was resolved without waiting. */
  public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

  /** Called with the reason code when the font could not be retrieved. */
  public abstract void onFontRetrievalFailed(int reason);
}
