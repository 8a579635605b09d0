/*
 * Keeps a process-wide record of service bindings so each ServiceConnection can be bound, and
 * later unbound, through one shared tracker. bindService first refuses packages flagged as
 * stopped. For connections that are not j0_2, it then records the connection in a concurrent map,
 * keyed and valued by itself, before calling Context.bindService, and drops the record when
 * binding fails. unbindService unbinds the stored value and removes the record, while j0_2
 * connections and unrecorded ones are unbound straight away. Each successful bindService should be
 * paired with an unbindService on the same object, or its map entry stays.
 */
package com.google.android.gms.common.stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import z1.j0_2;

public final class ConnectionTracker {
	public static volatile ConnectionTracker instance;
	public static final Object lock = new Object();
	/**
	 * Maps each tracked ServiceConnection to itself. The map is raw-typed, so values are cast back
	 * on read.
	 */
	public final ConcurrentHashMap connections = new ConcurrentHashMap();
	
	public ConnectionTracker() {}
	
	/**
	 * Lazily created singleton using double-checked locking. The field is volatile so other
	 * threads never see a partly built instance.
	 */
	public static ConnectionTracker getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ConnectionTracker();
				}
			}
		}
		return Objects.requireNonNull(instance, "null reference");
	}
	
	public final void unbindService(Context context, ServiceConnection serviceConnection) {
		// Only connections that are not j0_2 are looked up in the map. The others are unbound
		// directly.
		if (!(serviceConnection instanceof j0_2)) {
			ConcurrentHashMap map = connections;
			if (map.containsKey(serviceConnection)) {
				try {
					// The stored value is the key object itself, because bindService puts each
					// connection in mapped to itself.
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
				// Returning here skips the direct unbind below, so a tracked connection is unbound
				// only once.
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

	public final boolean bindService(Context context, String name, Intent intent, ServiceConnection service, int flags, Executor executor) {
		// refuse to bind to a service whose package is in the stopped state
		ComponentName componentName = intent.getComponent();
		if (componentName != null) {
			try {
				// getApplicationInfo throws NameNotFoundException for an unknown package. That is
				// swallowed below and the bind goes ahead.
				if ((context.getPackageManager().getApplicationInfo(componentName.getPackageName(), 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
					Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
					return false;
				}
			} catch (PackageManager.NameNotFoundException e) {}
		}

		// connections of this type are bound without being tracked
		if (!(service instanceof j0_2)) {
			// The connection maps to itself. A second bind with the same object only logs a
			// warning and keeps the earlier entry.
			ConcurrentHashMap map = connections;

			ServiceConnection service1 = (ServiceConnection) map.putIfAbsent(service, service);
			// putIfAbsent returns null on the first insert. The warning fires only when the stored
			// value is a different object that the map treats as equal to service.
			if (service1 != null && service != service1) {
				Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", service, name, intent.getAction()));
			}
			
			boolean isService = false;
			try {
				// The executor is used only on SDK 29 and above when it is non-null. Otherwise it
				// is ignored.
				if (Build.VERSION.SDK_INT >= 29 && executor != null) {
					// The Executor overload of Context.bindService exists from API 29. With it,
					// the connection's callbacks run on that executor.
					isService = context.bindService(intent, flags, executor, service);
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

		// j0_2 connections never enter the map, so unbindService also unbinds them directly.
		boolean isService1;
		if (Build.VERSION.SDK_INT >= 29 && executor != null) {
			isService1 = context.bindService(intent, flags, executor, service);
		} else {
			isService1 = context.bindService(intent, service, flags);
		}

		return isService1;
	}
}
