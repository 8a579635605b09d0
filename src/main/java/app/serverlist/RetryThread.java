/*
 * Calls adapter.updateServer up to three times with 500 ms pauses between failed tries, and stops
 * early on success or interruption.
 */
package app.serverlist;

/** Queries one row's server, trying again a bounded number of times while it does not answer. */
public final class RetryThread extends Thread {
    private static final int TRIES = 3;
    private static final long PAUSE_MS = 500;

    public final ServerListAdapter adapter;
    public final int position;
    public final String address;

    public RetryThread(ServerListAdapter adapter, int position, String address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public void run() {
        // updateServer is called before tries is checked: it runs at tries 1, 2 and 3, with two
        // sleeps between those calls.
        for (int tries = 1; !adapter.updateServer(position, address) && tries < TRIES; tries++) {
            try {
                Thread.sleep(PAUSE_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the retries without another query.
                return;
            }
        }
    }
}
