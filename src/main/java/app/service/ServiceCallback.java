/*
 * Adapts one object holding a target, an int selector and a payload to four callback interfaces,
 * so the constructor arguments must match the interface an instance is used through. Each callback
 * casts the target and payload to the types it needs. A mismatch fails with ClassCastException at
 * call time. Download status events become throttled progress messages sent to the update
 * service's messenger. The other callbacks forward to static handlers.
 */
package app.service;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;

import status.StatusCallback;
import status.StatusEvent;

import app.callbacks.UpdateState;
import app.strings.StringDecoder;

import ro.calvario.game.ui.widgets.Scoreboard;
import ro.calvario.launcher.UpdateService;

import util.ProgressThrottle;

public final class ServiceCallback implements
p_2.a_2, p_2.b_2, Scoreboard.DoubleClickListener, StatusCallback {
	/**
	 * Only invoke(Object) reads this, to choose a handler. The other callbacks ignore it.
	 */
	public final int flags;
	public final Object target;
	public final Object payload;
	
	public ServiceCallback(Object target, int flags, Object payload) {
		this.flags = flags;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public final void onMessage(StatusEvent event) {
		UpdateService service = (UpdateService) target;
		ProgressThrottle throttle = (ProgressThrottle) payload;
		Message msg;
		
		// This is set on every event, including those the throttle drops.
		service.updating = true;
		// report progress at most once every 100 ms
		if (System.currentTimeMillis() - throttle.lastReportTime > 100L) {
			// Example: last report at 950 ms. An event at 1000 ms (50 ms later) is dropped. One at
			// 1101 ms (151 ms later) is sent and moves the mark forward.
			throttle.lastReportTime = System.currentTimeMillis();
			msg = Message.obtain(service.handler, 4);
			msg.getData().putString(StringDecoder.decode(-232397235794950L), UpdateState.DOWNLOADING.name());
			msg.getData().putBoolean(StringDecoder.decode(-232045048476678L), true);
			msg.getData().putLong(StringDecoder.decode(-232985646314502L), event.bytesDone);
			msg.getData().putLong(StringDecoder.decode(-232100883051526L), event.bytesTotal);
			msg.getData().putString(StringDecoder.decode(-218807959270406L), StringDecoder.decode(-218846613976070L));
			msg.getData().putLong(StringDecoder.decode(-219795801748486L), 1L);
			msg.getData().putLong(StringDecoder.decode(-219808686650374L), 1L);
			// Lets the receiver reply to the service's own messenger.
			msg.replyTo = service.replyMessenger;
			Messenger messenger = service.serviceMessenger;
			// With no service messenger the message is built but not sent.
			if (messenger != null) {
				try {
					messenger.send(msg);
				} catch (RemoteException remoteexception) {
					remoteexception.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public final void invoke(Object listener) {
		int n = flags;
		Object obj = payload;
		b_2.a_2 o = (b_2.a_2) target;
		// Any selector other than 1 or 3 to 7, including 0 and 2, takes the default branch, which
		// casts the payload to m_2.
		switch (n) {
		case 1:
			com.applovin.exoplayer2.a.a_2.g0(o, (ak) obj, (b_2) listener);
			return;
		case 3:
			com.applovin.exoplayer2.a.a_2.V(o, (ac) obj, (b_2) listener);
			return;
		case 4:
			com.applovin.exoplayer2.a.a_2.d0(o, (com.applovin.exoplayer2.g.a_2) obj, (b_2) listener);
			return;
		case 5:
			com.applovin.exoplayer2.a.a_2.k(o, (am) obj, (b_2) listener);
			return;
		case 6:
			com.applovin.exoplayer2.a.a_2.v(o, (o_2) obj, (b_2) listener);
			return;
		case 7:
			com.applovin.exoplayer2.a.a_2.u(o, (an.a_2) obj, (b_2) listener);
			return;
		default:
			com.applovin.exoplayer2.a.a_2.h0(o, (m_2) obj, (b_2) listener);
			return;
		}
	}
	
	@Override
	public final void onDoubleClick(int n) {
		// Target must be a Scoreboard and payload its listener.
		Scoreboard.dispatchDoubleClick((Scoreboard) target, (Scoreboard.Listener) payload, n);
	}
	
	@Override
	public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 events) {
		// Here the target must itself be an a_2, not the b_2.a_2 that invoke(Object) expects.
		com.applovin.exoplayer2.a.a_2
			.M((com.applovin.exoplayer2.a.a_2) target, (an) payload, (b_2) obj, events);
	}
}
