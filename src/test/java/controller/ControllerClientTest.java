/*
 * Robolectric tests for ControllerClient and MotionEventData. The first test registers
 * ControllerDeviceService in the shadow package manager so that the client's bind resolves to that
 * service's binder. It then connects, pushes events through the service, and checks that only
 * controller 1's events reach the listener, in arrival order, and that none arrive after
 * disconnect. The second test checks that reading a parcel rejects an entry count larger than the
 * data that follows it.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BadParcelableException;
import android.os.Looper;
import android.os.Parcel;

import com.bda.controller.ControllerDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControllerClientTest {

    @Test
    public void listenerReceivesEventsOfControllerOne() throws Exception {
        // The phone: a controller app whose service answers the client's action.
        Application app = RuntimeEnvironment.getApplication();
        // The service is registered under the controller package with ControllerService's class
        // name as its intent action, which is the intent the client binds with below.
        ComponentName device = new ComponentName("com.bda.controller", ControllerDeviceService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(device);
        shadowOf(app.getPackageManager()).addIntentFilterForService(device, new IntentFilter(ControllerService.class.getName()));
        ControllerDeviceService service = new ControllerDeviceService();
        // An intent with that action and package now binds to this exact service instance, so
        // events sent through service reach the connected client.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ControllerService.class.getName()).setPackage("com.bda.controller"), device, service.onBind(null));

        List<Object> events = new ArrayList<>();
        ControllerClient client = new ControllerClient(app);
        client.setEventListener(new ControllerEventListener() {
            public void onKeyEvent(KeyEventData event) { events.add(event); }
            public void onMotionEvent(MotionEventData event) { events.add(event); }
            public void onStateEvent(StateEventData event) { events.add(event); }
        }, null);
        client.connect();
        // Runs the posted connection callback on the main looper, so the client is connected
        // before any event is sent.
        shadowOf(Looper.getMainLooper()).idle();

        service.sendKeyEvent(1, 96, 0);
        // The key event of controller 2 is filtered out; only controller 1 is delivered.
        service.sendKeyEvent(2, 97, 0); // another controller: dropped
        service.sendMotionEvent(1, 11, 0.5f);
        service.sendStateEvent(1, 1, 2);
        // Three of four events pass: controller 1's key, motion and state events, in that order,
        // so index 1 holds the motion event.
        assertEquals(3, events.size());
        assertEquals(96, ((KeyEventData) events.get(0)).keyCode);
        assertEquals(2, ((StateEventData) events.get(2)).action);

        // The motion event survives a round trip through a parcel.
        Parcel parcel = Parcel.obtain();
        ((MotionEventData) events.get(1)).writeToParcel(parcel, 0);
        // Rewinds before reading, because writeToParcel leaves the position at the end of the
        // written data.
        parcel.setDataPosition(0);
        assertEquals(0.5f, MotionEventData.CREATOR.createFromParcel(parcel).getValue(11), 0f);

        // After disconnect the listener receives nothing, so the count stays at three.
        client.disconnect();
        service.sendKeyEvent(1, 96, 0);
        assertEquals(3, events.size());
    }

    @Test
    public void corruptEntryCountIsRejected() {
        Parcel parcel = Parcel.obtain();
        // Written in the order the reader expects: a long, an int and an entry count, followed by
        // no entries at all.
        parcel.writeLong(0L);
        parcel.writeInt(1);
        parcel.writeInt(1000000); // far more entries than bytes follow
        parcel.setDataPosition(0);
        // createFromParcel must throw BadParcelableException instead of trusting a count of
        // 1000000.
        assertThrows(BadParcelableException.class, () -> MotionEventData.CREATOR.createFromParcel(parcel));
    }
}
