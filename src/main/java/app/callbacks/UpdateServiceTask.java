/*
 * Chains three remote file fetches on an UpdateService. Kind 0 fetches the first pair of strings
 * and passes a kind 1 task as the follow-up. Kind 1 does the same with the second pair and a kind
 * 2 task. Any other kind fetches the third pair with an a0_2 instance as the last step. Starting
 * at kind 0 walks all three only if fetchRemoteFile runs its Runnable when finished.
 */
package app.callbacks;

import com.applovin.impl.sdk.a0_2;

import app.strings.StringDecoder;
import ro.calvario.launcher.UpdateService;

public final class UpdateServiceTask implements Runnable {
    public final int kind;
    public final UpdateService service;

    public UpdateServiceTask(UpdateService updateService, int kind) {
        this.kind = kind;
        this.service = updateService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        UpdateService updateService = this.service;
        switch (kind) {
            case 0: {
                System.out.println(StringDecoder.decode(-216888108889094L));
                updateService.fetchRemoteFile(updateService, StringDecoder.decode(-216845159216134L), StringDecoder.decode(-217433569735686L), new UpdateServiceTask(updateService, 1));
                return;
            }
            case 1: {
                System.out.println(StringDecoder.decode(-217399209997318L));
                updateService.fetchRemoteFile(updateService, StringDecoder.decode(-218215253783558L), StringDecoder.decode(-217936080909318L), new UpdateServiceTask(updateService, 2));
                return;
            }
            default: {
                System.out.println(StringDecoder.decode(-217768577184774L));
                // Any kind above 1, and any negative kind, lands here and ends the chain.
                updateService.fetchRemoteFile(updateService, StringDecoder.decode(-218795074368518L), StringDecoder.decode(-218511606526982L), new a0_2(1));
                return;
            }
        }
    }
}
