// Stand-in for an obfuscated copy of utilcodex's SPUtils: the same preferences file ("spUtils" when
// no name is given), read through field a and written through c.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class v_2 {
    public final SharedPreferences a;

    private v_2(String name) {
        String spName = name == null || name.trim().isEmpty() ? "spUtils" : name;
        this.a = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static v_2 a(String name) {
        return new v_2(name);
    }

    public void c(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }
}
