/*
 * Runnable that carries one event object and a kind code. When run, it casts the event to the
 * matching type and calls the client's listener. The listener is read from the client at run time,
 * not at construction.
 */
package dispatch;

import controller.ControllerClient;
import controller.ControllerEventListener;
import controller.KeyEventData;
import controller.MotionEventData;
import controller.StateEventData;

/**
 * Hands one controller event to the client's listener: kind 6 a key event, 7 a motion event,
 * 8 a state event. A listener cleared before the task runs gets nothing.
 */
public final class EventDispatchTask implements Runnable {
    public final ControllerClient client;
    public final int kind;
    public final Object event;

    public EventDispatchTask(ControllerClient client, int kind, Object event) {
        this.client = client;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void run() {
        ControllerEventListener listener = this.client.eventListener;
        if (listener == null) {
            return;
        }
        switch (this.kind) {
            case 6:
                listener.onKeyEvent((KeyEventData) this.event);
                return;
            case 7:
                listener.onMotionEvent((MotionEventData) this.event);
                return;
            // Every kind other than 6 or 7 lands here, so the event must then be a StateEventData,
            // or the cast throws ClassCastException.
            default:
                listener.onStateEvent((StateEventData) this.event);
        }
    }
}
