// Stand-in for Google Mobile Ads' mediation MediationAdLoadCallback: a type only, as ads never fill here.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback {
}
