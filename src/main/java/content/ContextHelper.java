package content;

/**
 * Base of the context helpers.
 */
public abstract class ContextHelper {
}
