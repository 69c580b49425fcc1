/*
 * Builds a lookup table indexed by ScrollMode ordinal, mapping DEFAULT to 1 and PAGING to 2 so
 * code can switch on a scroll mode. Any other ordinal keeps the value 0.
 */
package layout;

import div.Div;

public final class AlignmentSwitchMap {
    public static final int[] $SwitchMap$div$Div$ScrollMode;

    static {
        int[] map = new int[Div.ScrollMode.values().length];
        try {
            map[Div.ScrollMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Div.ScrollMode.PAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$div$Div$ScrollMode = map;
    }
}
