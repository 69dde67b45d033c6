package app.ui.text;

import android.os.Build;

/** SDK checks for {@link TextAppearance}. */
class SdkVersion {

  /** Returns true from API 26, where the platform loads font resources itself. */
  static boolean isSupportedSdk() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }
}
