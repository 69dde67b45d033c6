// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

public final class DownloadRequest {

  public final Uri uri;

  public DownloadRequest(Uri uri) {
    this.uri = uri;
  }
}
