// Stand-in for androidx.core's NestedScrollingParent3 under its shrunk name (no member is called).
package h0;

public interface w_2 {
}
