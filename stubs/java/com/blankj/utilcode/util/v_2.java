// Stand-in for an obfuscated copy of utilcodex's SPUtils; hands on to the real SPUtils.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class v_2 {
    /**
     * The preferences the SPUtils instance of the same name writes to.
     */
    public final SharedPreferences a;
    private final SPUtils spUtils;

    private v_2(String name) {
        String spName = name == null || name.trim().isEmpty() ? "spUtils" : name;
        this.a = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
        this.spUtils = SPUtils.getInstance(spName);
    }

    public static v_2 a(String name) {
        return new v_2(name);
    }

    public void c(String key, boolean value) {
        spUtils.put(key, value);
    }
}
