// Robolectric shadow for libVLC (org.videolan.android:libvlc-all 3.1.12), a stand-in for the device's
// video surfaces: a Robolectric SurfaceView's holder has no Surface at all, where a device gives one
// that is not valid yet. libVLC waits for a valid surface, so a missing one is waited for the same way.
package shadows.vlc;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(className = "org.videolan.libvlc.AWindow$SurfaceHelper", isInAndroidSdk = false)
public class ShadowSurfaceHelper {

  @RealObject private Object realHelper;

  @Implementation
  protected void setSurface(Surface surface) {
    if (surface != null) {
      reflector(SurfaceHelperReflector.class, realHelper).setSurface(surface);
    }
  }

  @ForType(className = "org.videolan.libvlc.AWindow$SurfaceHelper")
  interface SurfaceHelperReflector {

    @Direct
    void setSurface(Surface surface);
  }
}
