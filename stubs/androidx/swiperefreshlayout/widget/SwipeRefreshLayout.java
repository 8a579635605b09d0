// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX SwipeRefreshLayout): a FrameLayout
// that keeps the refresh listener. The pull-down gesture and the spinner are not modelled: calling
// listener.onRefresh() stands for the gesture.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    /**
     * Public here; AndroidX keeps the listener private.
     */
    public OnRefreshListener listener;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
