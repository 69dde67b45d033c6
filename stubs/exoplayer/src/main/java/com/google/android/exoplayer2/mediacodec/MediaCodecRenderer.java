// Stand-in for ExoPlayer 2.11 (not the library, which is not served here): same package and names,
// only the members this project calls; it renders and loads nothing and only keeps state.
package com.google.android.exoplayer2.mediacodec;

import androidx.annotation.Nullable;

public abstract class MediaCodecRenderer {

  public static class DecoderInitializationException extends Exception {

    public final String mimeType;
    public final boolean secureDecoderRequired;
    @Nullable public final MediaCodecInfo codecInfo;

    private DecoderInitializationException(String message, Throwable cause, String mimeType,
        boolean secureDecoderRequired, @Nullable MediaCodecInfo codecInfo) {
      super(message, cause);
      this.mimeType = mimeType;
      this.secureDecoderRequired = secureDecoderRequired;
      this.codecInfo = codecInfo;
    }
  }
}
