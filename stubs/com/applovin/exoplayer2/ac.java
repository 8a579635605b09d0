// Stand-in for an AppLovin SDK internal player type (shrunk name).
package com.applovin.exoplayer2;

public class ac {
}
