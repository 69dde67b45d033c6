// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource extends BaseMediaSource {

  private SsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
    super(uri, dataSourceFactory);
  }

  public static final class Factory {

    private final DataSource.Factory dataSourceFactory;

    public Factory(DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
    }

    public SsMediaSource createMediaSource(Uri uri) {
      return new SsMediaSource(uri, dataSourceFactory);
    }
  }
}
