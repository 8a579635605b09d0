/*
 * Abstract base for an in-process binder that implements ControllerService.
 */
package controller;

import android.os.Binder;

public abstract class ControllerServiceStub extends Binder implements ControllerService {
    public static final int DEFAULT_VALUE = 0;
}
