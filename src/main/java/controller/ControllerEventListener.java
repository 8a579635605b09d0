/*
 * Receives the key, motion and state events that the listener stub forwards for controller 1.
 */
package controller;

public interface ControllerEventListener {
    void onKeyEvent(KeyEventData event);

    void onMotionEvent(MotionEventData event);

    void onStateEvent(StateEventData event);
}
