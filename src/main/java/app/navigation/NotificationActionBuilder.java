/*
 * Holds the data for one notification action: a fixed icon resource, a title cut to length, the
 * PendingIntent to fire and an empty extras bundle. The constructor works out the icon's type and
 * keeps a resource id only for resource icons. getIcon can then rebuild the icon from that id if
 * the icon field is cleared.
 */
package app.navigation;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import graphics.IconTypeHelper;

import java.lang.reflect.InvocationTargetException;

public final class NotificationActionBuilder {
    public boolean showsUserInterface;
    public IconCompat icon;
    public final int iconResId;
    public final CharSequence title;
    public final PendingIntent contentIntent;
    public final Bundle extras;
    public final boolean allowGeneratedReplies;

    public NotificationActionBuilder(String str, PendingIntent pendingIntent) {
        IconCompat iconCompat = IconCompat.b(2131230995);
        Bundle bundle = new Bundle();
        this.showsUserInterface = true;
        this.icon = iconCompat;
        int resId = 0;
        int type = iconCompat.mType;
        // Type -1 means the IconCompat wraps a platform Icon, so the real type is read from it on
        // API 23 and up. IconTypeHelper is used from 28, and reflection on getType below that. If
        // reflection fails, the error is logged, type stays -1 and no resource id is kept.
        if (type == -1) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 23) {
                Object obj = iconCompat.mObj1;
                if (sdk >= 28) {
                    type = IconTypeHelper.getType(obj);
                } else {
                    try {
                        type = (Integer) obj.getClass().getMethod("getType").invoke(obj);
                    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        Log.e("IconCompat", new StringBuilder("Unable to get icon type ").append(obj).toString(), e);
                    }
                }
            }
        }
        // resource-backed icons keep their resource id for lazy re-creation
        if (type == 2) {
            resId = iconCompat.getResId();
        }
        this.iconResId = resId;
        // The title is passed through NotificationBuilder.limitCharSequenceLength before it is
        // stored.
        this.title = NotificationBuilder.limitCharSequenceLength(str);
        this.contentIntent = pendingIntent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
    }

    /**
     * Rebuilds the icon from iconResId only when the field is null and the id is non-zero;
     * otherwise the field is returned as it is, which can be null.
     */
    public final IconCompat getIcon() {
        if (this.icon == null) {
            int i = this.iconResId;
            if (i != 0) {
                this.icon = IconCompat.b(i);
            }
        }
        return this.icon;
    }
}
