// Stand-in for androidx.fragment.app.FragmentContainerView hosting a NavHostFragment (AndroidX Fragment and
// Navigation). android:tag names the navigation resource; the graph's first <fragment> is its start destination.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import java.io.IOException;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FragmentContainerView extends FrameLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the graph, keeps its controller as this view's tag and shows the start destination. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The graph is named by android:tag here, not by app:navGraph as in AndroidX.
        int graphId = getResources().getIdentifier(String.valueOf(getTag()), "navigation", getContext().getPackageName());
        LinkedHashMap<Integer, String> destinations = new LinkedHashMap<>();
        try (XmlResourceParser parser = getResources().getXml(graphId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "fragment".equals(parser.getName())) {
                    destinations.put(parser.getAttributeResourceValue(ANDROID_NS, "id", 0), parser.getAttributeValue(ANDROID_NS, "name"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read navigation graph " + getTag(), e);
        }
        NavController controller = new NavController(this, destinations);
        // This replaces the graph name as the plain tag; AndroidX keeps the controller under its
        // own tag id.
        setTag(controller);
        controller.navigate(destinations.keySet().iterator().next(), Bundle.EMPTY, null);
    }

    /** Replaces the shown fragment by a new instance of the given class, attached to the host activity. */
    public void show(String className) {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalStateException("FragmentContainerView must be within a FragmentActivity");
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
        fragment.activity = (FragmentActivity) context;
        // savedInstanceState is always null and the old fragment gets no teardown, unlike
        // AndroidX's FragmentManager lifecycle.
        View view = fragment.onCreateView(LayoutInflater.from(context), this, null);
        removeAllViews();
        if (view != null) {
            addView(view);
            fragment.onViewCreated(view, null);
        }
    }
}
