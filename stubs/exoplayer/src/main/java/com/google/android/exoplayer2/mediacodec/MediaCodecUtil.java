// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

  public static class DecoderQueryException extends Exception {}
}
