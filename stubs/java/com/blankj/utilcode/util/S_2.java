// Stand-in for an obfuscated copy of utilcodex's ToastUtils calls; hands on to the real ToastUtils.
package com.blankj.utilcode.util;

public final class S_2 {
    /**
     * Shows text; duration 0 is short, anything else long.
     */
    public static void a(int duration, CharSequence text) {
        if (duration == 0) {
            ToastUtils.showShort(text);
        } else {
            ToastUtils.showLong(text);
        }
    }

    public static void b(int resId) {
        ToastUtils.showShort(resId);
    }
}
