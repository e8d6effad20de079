package app.color.scheme;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Two-way variant of ColorSchemeGetter: kind 0 returns O, and every other kind returns F1.
 */
public final class AltColorSchemeGetter implements Function {

    public final int kind;

    public AltColorSchemeGetter(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A non-DynamicScheme argument throws ClassCastException here.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.O(dynamicScheme);
            default:
                return MaterialDynamicColors.F1(dynamicScheme);
        }
    }
}
