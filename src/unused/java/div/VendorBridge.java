/*
 * Implements many unrelated callback and factory interfaces in one class, with the int kind fixed
 * at construction choosing behaviour. Three methods switch on kind: create, createExtractors and
 * isValid. The remaining overrides behave the same for every kind. The static helpers do integer
 * scaling, string joining and hand messages to logging objects supplied by the caller.
 */
package div;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ax;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.yandex.mobile.ads.impl.xn;

import components.ComponentContainer;
import components.ComponentFactory;
import core.CoreApp;
import data.ParsingException;
import events.EventService;
import events.EventSource;
import info.VersionExtractor;
import parsing.ParsingErrorLogger;
import parsing.Validation;
import services.ServiceClient;
import services.ServiceDependency;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

public final class VendorBridge implements ParsingErrorLogger, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, xn,
        com.vungle.ads.internal.util.e_2.a_2, ComponentFactory, EventSource.Handler, VersionExtractor, Validation.Rule {
    /**
     * Picks the branch in the switches. The values tested are 17 in create, 9 and 10 in
     * createExtractors and 0 to 4 in isValid; any other value takes each switch's default branch.
     */
    public final int kind;

    public VendorBridge(int kind) {
        this.kind = kind;
    }

    /**
     * Multiplies before dividing so the integer division truncates only once. For value 7,
     * numerator 3, denominator 2 and offset 1, the product 21 divided by 2 gives 10, plus 1 gives
     * 11. A large product can overflow int, and a denominator of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    /**
     * A null argument becomes the text "null" in the result rather than throwing.
     */
    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static void logToMeasurement(zzfy service, String message) {
        service.zzay().zzk().zza(message);
    }

    public static void logJoined(String suffix, String prefix, String tag) {
        // Prefix comes first in the message. A null suffix is turned into "null" by
        // String.valueOf, but a null prefix throws NullPointerException from concat.
        zzea.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }

    public static void appendAndLog(StringBuilder builder, String text, GoogleMediationAdapter adapter) {
        // Appends into the caller's builder, so the text stays there afterwards. The whole
        // accumulated contents are logged, not just the new text.
        builder.append(text);
        adapter.log(builder.toString());
    }

    public static String buildFour(String first, String second, String third, String fourth) {
        // Gives the same text as concatFour, except that a null first argument throws
        // NullPointerException in the StringBuilder constructor instead of becoming "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 17:
                return RemoteConfigRegistrar.a(container);
            default:
                // Every kind other than 17 builds a ServiceClient from four container lookups: the
                // Context, the CoreApp key, a provider of ServiceDependency and a deferred
                // EventService.
                return new ServiceClient(container.get(Context.class), container.get(CoreApp.class).getKey(),
                        container.getProvider(ServiceDependency.class), container.getDeferred(EventService.class));
        }
    }

    @Override
    public final String extract(Context context) {
        // The package manager returns null when no installer is recorded for this app.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Falls back to an empty string so callers never receive null.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final void logError(ParsingException error) {
        // Rethrows instead of recording the error, so any parse failure passed here propagates to
        // the caller.
        throw error;
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        return com.vungle.ads.internal.util.e_2.a(inputStream);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        int kind = this.kind;
        // Passes this instance along as the first argument of the shared helper.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 9 and kind 10 each select their own extractor set, and every other kind gets the
        // third set.
        switch (this.kind) {
            case 9:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 10:
                return com.applovin.exoplayer2.e.g.g_2.g();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return ax.c(bundle);
    }

    /**
     * Casts the argument without a check and calls c() on it, so an object of any other type
     * throws ClassCastException.
     */
    @Override
    public final void a(Object obj) {
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).c();
    }

    @Override
    public final boolean isSupported() {
        // Reports support unconditionally, whatever kind is set.
        return true;
    }

    @Override
    public final boolean isValid(Object obj) {
        // The argument must be a non-null Long. Any other type fails the cast, and a null value
        // throws NullPointerException when unboxed.
        Long l = (Long) obj;
        switch (this.kind) {
            case 0:
                return l.longValue() >= 0;
            case 1:
                return l.longValue() >= 0;
            // Kind 2 alone rejects zero and requires a strictly positive value; every other kind
            // accepts zero and above. For example, 0 passes for kind 0 but fails for kind 2.
            case 2:
                return l.longValue() > 0;
            case 3:
                return l.longValue() >= 0;
            case 4:
                return l.longValue() >= 0;
            default:
                return l.longValue() >= 0;
        }
    }
}
