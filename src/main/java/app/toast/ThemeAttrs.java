/*
 * Holds two static arrays, one named for toasts with twelve ids and one for dialogs with seven;
 * the arrays are mutable, so any write is seen by every reader.
 */
package app.toast;

// Attribute resource id arrays.
public final class ThemeAttrs {
    public static final int[] attrsToast = new int[]{2130968629, 2130968631, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968771, 2130969289, 2130969290, 2130969344};
    public static final int[] attrsDialog = new int[]{2130968643, 2130968644, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319};
}
