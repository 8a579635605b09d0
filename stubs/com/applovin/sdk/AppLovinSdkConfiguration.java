// Stand-in for the AppLovin ad SDK's configuration type.
package com.applovin.sdk;

/**
 * Declares no methods, unlike AppLovin's interface of configuration getters.
 */
public interface AppLovinSdkConfiguration {
}
