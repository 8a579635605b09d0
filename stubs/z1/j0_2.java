// Stand-in for Play services' client-internal service connection: bound without being tracked.
package z1;

import android.content.ServiceConnection;

public interface j0_2 extends ServiceConnection {
}
