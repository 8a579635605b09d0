// Stand-in for the AppLovin ad SDK's MaxAd type.
package com.applovin.mediation;

public interface MaxAd {
}
