// Stand-in for androidx.core.view.NestedScrollingParent3 (AndroidX Core; no member is called).
package androidx.core.view;

/**
 * Extends no NestedScrollingParent2, unlike AndroidX.
 */
public interface NestedScrollingParent3 {
}
