// Stand-in for androidx.navigation.NavOptions (AndroidX Navigation). Only singleTop is
// honoured: the stand-in controller keeps no back stack and plays no animations.
package androidx.navigation;

public final class NavOptions {
    public final boolean singleTop;

    public NavOptions(boolean singleTop, boolean restoreState, int popUpToId, boolean popUpToInclusive,
            boolean popUpToSaveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.singleTop = singleTop;
    }
}
