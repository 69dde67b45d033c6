// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public abstract class BaseMediaSource implements MediaSource {

  private final Uri uri;
  private final DataSource.Factory dataSourceFactory;

  protected BaseMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public Uri getUri() {
    return uri;
  }
}
