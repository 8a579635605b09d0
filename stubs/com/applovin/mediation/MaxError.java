// Stand-in for the AppLovin ad SDK's MaxError type.
package com.applovin.mediation;

public interface MaxError {
}
