package c2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.c0_2;

import e2.b_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import z1.j0_2;

public final class a_2 {
	public static volatile a_2 c;
	public static final Object b = new Object();
	public final ConcurrentHashMap a = new ConcurrentHashMap();
	
	public a_2() {}
	
	/**
	 * Lazily created singleton using double-checked locking. The field is volatile so other
	 * threads never see a partly built instance.
	 */
	public static a_2 a() {
		if (c == null) {
			synchronized (b) {
				if (c == null) {
					c = new a_2();
				}
			}
		}
		a_2 connectionTracker = c;
		e2.a_2.l(connectionTracker);
		return connectionTracker;
	}
	
	public final void b(Context context, ServiceConnection serviceConnection) {
		// Only connections that are not j0_2 are looked up in the map. The others are unbound
		// directly.
		if (!(serviceConnection instanceof j0_2)) {
			ConcurrentHashMap map = a;
			if (map.containsKey(serviceConnection)) {
				try {
					ServiceConnection current = (ServiceConnection) map.get(serviceConnection);
					
					try {
						context.unbindService(current);
					} catch (IllegalArgumentException illegalArgumentException) {
					} catch (IllegalStateException illegalStateException) {
					} catch (NoSuchElementException nosuchelementexception) {}
				} finally {
					// The entry is removed even if unbinding throws, so a failed unbind cannot
					// leave a stale record behind.
					map.remove(serviceConnection);
				}
				return;
			}
		}
		// These exceptions are swallowed, so unbinding a connection that was never bound, or was
		// already unbound, returns quietly.
		try {
			context.unbindService(serviceConnection);
			return;
		} catch (IllegalArgumentException illegalArgumentException) {
		} catch (IllegalStateException illegalStateException) {
		} catch (NoSuchElementException nosuchelementexception) {}
	}

	public final boolean c(Context context, String name, Intent intent, ServiceConnection service, int flags, Executor executor) {
		// refuse to bind to a service whose package is in the stopped state
		ComponentName componentName = intent.getComponent();
		if (componentName != null) {
			"com.google.android.gms".equals(componentName.getPackageName());
			
			try {
				// 0x200000: stopped package flag
				if ((b_2.a(context).a.getPackageManager().getApplicationInfo(componentName.getPackageName(), 0).flags & 0x200000) != 0) {
					Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
					return false;
				}
			} catch (PackageManager.NameNotFoundException e) {}
		}

		// connections of this type are bound without being tracked
		if (!(service instanceof j0_2)) {
			// The connection maps to itself. A second bind with the same object only logs a
			// warning and keeps the earlier entry.
			ConcurrentHashMap map = a;

			ServiceConnection service1 = (ServiceConnection) map.putIfAbsent(service, service);
			if (service1 != null && service != service1) {
				Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", service, name, intent.getAction()));
			}
			
			boolean isService = false;
			try {
				// The executor is used only on SDK 29 and above when it is non-null. Otherwise it
				// is ignored.
				if (Build.VERSION.SDK_INT >= 29 && executor != null) {
					isService = c0_2.q(flags, context, intent, service, executor);
				} else {
					isService = context.bindService(intent, service, flags);
				}
			} finally {
				// A bind that returns false or throws drops its entry again. remove(key, value)
				// deletes it only while it still maps to this same connection.
				if (!isService) {
					map.remove(service, service);
				}
			}
			return isService;
		}

		boolean isService1;
		if (Build.VERSION.SDK_INT >= 29 && executor != null) {
			isService1 = c0_2.q(flags, context, intent, service, executor);
		} else {
			isService1 = context.bindService(intent, service, flags);
		}

		return isService1;
	}
}
