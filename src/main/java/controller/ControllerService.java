package controller;

import android.os.IInterface;

/**
 * The controller service's interface: ControllerServiceProxy speaks it over a binder,
 * ControllerServiceStub is the base a service implements it on.
 */
public interface ControllerService extends IInterface {
}
