// Stand-in for the Vungle (Liftoff) ads SDK's privacy settings: no Vungle ad runs here, so the consent
// flags are only kept.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static boolean gdprConsent;
    private static String gdprConsentMessageVersion;
    private static boolean ccpaConsent;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprConsent = optIn;
        gdprConsentMessageVersion = consentMessageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaConsent = optIn;
    }
}
