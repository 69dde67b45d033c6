// Robolectric shadow for libVLC (org.videolan.android:libvlc-all 3.1.12), a stand-in for its native
// libraries: they are built for Android devices only, and LibVLC exits the process when they fail to
// load. With org.videolan.libvlc instrumented, its native methods do nothing.
package shadows.vlc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.LibVLC;

@Implements(value = LibVLC.class, isInAndroidSdk = false)
public class ShadowLibVLC {

  @Implementation
  protected static void loadLibraries() {
  }
}
