// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {

  public static final int SDK_INT = Build.VERSION.SDK_INT;

  private Util() {}

  public static int inferContentType(Uri uri) {
    String path = uri.getPath();
    if (path == null) {
      return C.TYPE_OTHER;
    }
    String fileName = path.toLowerCase(Locale.US);
    if (fileName.endsWith(".mpd")) {
      return C.TYPE_DASH;
    } else if (fileName.endsWith(".m3u8")) {
      return C.TYPE_HLS;
    } else if (fileName.endsWith(".ism") || fileName.endsWith(".isml")) {
      return C.TYPE_SS;
    } else {
      return C.TYPE_OTHER;
    }
  }

  /** The factory it is given to sends nothing, so the application name is all it needs. */
  public static String getUserAgent(Context context, String applicationName) {
    return applicationName;
  }
}
