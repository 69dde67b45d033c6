// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

public final class DownloadRequest {

  public static final String TYPE_PROGRESSIVE = "progressive";
  public static final String TYPE_DASH = "dash";
  public static final String TYPE_HLS = "hls";
  public static final String TYPE_SS = "ss";

  public final String id;
  public final String type;
  public final Uri uri;

  public DownloadRequest(String id, String type, Uri uri) {
    this.id = id;
    this.type = type;
    this.uri = uri;
  }
}
