package app.color.scheme;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/* Picks one dynamic color of the scheme, selected by kind. */
public final class ColorSchemeGetter implements Function {

    /**
     * Selects which color apply returns. It is fixed for the life of the object, so one instance
     * always reads the same color slot from whatever scheme it is given.
     */
    public final int kind;

    public ColorSchemeGetter(int kind) {
        this.kind = kind;
    }

    /**
     * This is a raw Function, so the argument type is not checked at compile time. Anything that
     * is not a DynamicScheme fails the cast below with ClassCastException.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Kinds 0 to 28 each map to one color. Callers depend on the number, so renumbering or
        // reordering a case changes the color every existing caller gets.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.x0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.X1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.R(dynamicScheme);
            case 3:
                return MaterialDynamicColors.w1(dynamicScheme);
            case 4:
                return MaterialDynamicColors.b(dynamicScheme);
            case 5:
                return MaterialDynamicColors.f1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.Z(dynamicScheme);
            case 7:
                return MaterialDynamicColors.g(dynamicScheme);
            case 8:
                return MaterialDynamicColors.m1(dynamicScheme);
            case 9:
                return MaterialDynamicColors.k(dynamicScheme);
            case 10:
                return MaterialDynamicColors.S0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.f0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.s(dynamicScheme);
            case 13:
                return MaterialDynamicColors.M(dynamicScheme);
            case 14:
                return MaterialDynamicColors.X(dynamicScheme);
            case 15:
                return MaterialDynamicColors.P0(dynamicScheme);
            case 16:
                return MaterialDynamicColors.D0(dynamicScheme);
            case 17:
                return MaterialDynamicColors.y0(dynamicScheme);
            case 18:
                return MaterialDynamicColors.U1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.W1(dynamicScheme);
            case 20:
                return MaterialDynamicColors.v0(dynamicScheme);
            case 21:
                return MaterialDynamicColors.Q(dynamicScheme);
            case 22:
                return MaterialDynamicColors.O1(dynamicScheme);
            case 23:
                return MaterialDynamicColors.o1(dynamicScheme);
            case 24:
                return MaterialDynamicColors.K(dynamicScheme);
            case 25:
                return MaterialDynamicColors.v(dynamicScheme);
            case 26:
                return MaterialDynamicColors.l(dynamicScheme);
            case 27:
                return MaterialDynamicColors.m0(dynamicScheme);
            case 28:
                return MaterialDynamicColors.S1(dynamicScheme);
            // Any kind outside 0..28, negatives included, returns r1 rather than failing.
            default:
                return MaterialDynamicColors.r1(dynamicScheme);
        }
    }
}
