package content;

/**
 * Base of the context helpers; LOCK guards their shared state.
 */
public abstract class ContextHelper {
    public static final Object LOCK = new Object();
}
