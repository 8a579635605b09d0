// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX SwipeRefreshLayout): a FrameLayout
// that keeps the refresh listener and the refreshing flag. The pull-down gesture is not modelled: calling
// listener.onRefresh() stands for it.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public OnRefreshListener listener;
    private boolean refreshing;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
