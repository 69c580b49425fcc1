/*
 * Describes one video source. Its URLs, bitrate, MIME type and enabled flag are given as
 * expressions, and its resolution as a plain object.
 */
package div;

import android.net.Uri;

import expressions.Expression;

public interface DivVideoSource {

    Expression<Uri> getAltUrl();

    Expression<Long> getBitrate();

    Expression<String> getMimeType();

    Expression<Uri> getUrl();

    Expression<Boolean> isEnabled();

    Resolution getResolution();
}
