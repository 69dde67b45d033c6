// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class C {

  private C() {}

  public static final int TYPE_DASH = 0;
  public static final int TYPE_SS = 1;
  public static final int TYPE_HLS = 2;
  public static final int TYPE_OTHER = 3;

  public static final int TRACK_TYPE_AUDIO = 1;
  public static final int TRACK_TYPE_VIDEO = 2;
  public static final int TRACK_TYPE_TEXT = 3;

  @Documented
  @Retention(RetentionPolicy.SOURCE)
  public @interface ContentType {}
}
