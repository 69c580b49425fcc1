// Stand-in for the ad, rating, consent and billing service's remote configuration: plain values.
package config;

import com.zipoapps.premiumhelper.ui.rate.RateHelper;

import java.util.HashMap;
import java.util.Map;

public class Configuration {

    public static final String PRIVACY_URL = "privacy_url";
    public static final String TERMS_URL = "terms_url";
    public static final String SHOW_RATE_ON_BACK = "show_rate_on_back";
    public static final String RATE_MODE = "rate_mode";

    private final Map<String, Object> values = new HashMap<>();

    public Configuration() {
        values.put(PRIVACY_URL, "https://policy.example/2020/09/volume-booster-privacy-policy.html");
        values.put(TERMS_URL, "https://policy.example/2020/09/volume-booster-terms-of-use.html");
        values.put(SHOW_RATE_ON_BACK, false);
        values.put(RATE_MODE, RateHelper.RateMode.VALIDATE_INTENT);
    }

    public String get(String key) {
        return (String) values.get(key);
    }

    public boolean getBoolean(String key) {
        return (Boolean) values.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getEnum(String key) {
        return (T) values.get(key);
    }
}
