// Stand-in for Google Mobile Ads' mediation MediationRewardedAdConfiguration: a type only, as ads never fill here.
package com.google.android.gms.ads.mediation;

public class MediationRewardedAdConfiguration {
}
