// Stand-in for the ad, rating, consent and billing service (its ads part): plain, shows no ads.
package com.zipoapps.premiumhelper;

public class AdsHelper {

    private static AdsHelper instance;

    public static synchronized AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }
}
