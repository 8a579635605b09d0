// Stand-in for the AppLovin SDK's internal analytics listener and its event time (shrunk names).
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
    }
}
