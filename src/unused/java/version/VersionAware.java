/*
 * Reads the platform SDK level through reflection, so this class loads even where Android classes
 * are absent. The value lives in a nested holder, so the lookup runs only when SdkIntHolder is
 * first touched.
 */
package version;

import platform.PlatformImplementations;

public final class VersionAware extends PlatformImplementations {
    public static final class SdkIntHolder {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
        public static final Integer SDK_INT;

        static {
            Integer num;
            Integer none = null;
            try {
                // Reflection avoids a compile-time link to the Android Build class.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable unused) {
                num = null;
            }
            SDK_INT = num != null && num.intValue() > 0 ? num : none;
        }
    }
}
