// Stand-in for androidx.navigation.NavOptions (AndroidX Navigation, shrunk name y0.b0_2). Only singleTop is
// honoured: the stand-in controller keeps no back stack and plays no animations.
package y0;

public final class b0_2 {
    public final boolean singleTop;

    public b0_2(boolean singleTop, boolean restoreState, int popUpToId, boolean popUpToInclusive,
            boolean popUpToSaveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.singleTop = singleTop;
    }
}
