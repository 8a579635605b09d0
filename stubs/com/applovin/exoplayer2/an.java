// Stand-in for an AppLovin SDK internal player type (shrunk name) and its nested type.
package com.applovin.exoplayer2;

public class an {
    public static class a_2 {
    }
}
