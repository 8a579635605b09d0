// Stand-in for an AppLovin SDK internal class (shrunk name): the SDK-initialized callback, no-op.
package com.applovin.exoplayer2.m;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class t_2 implements AppLovinSdk.SdkInitializationListener {
    public t_2(int kind) {
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
