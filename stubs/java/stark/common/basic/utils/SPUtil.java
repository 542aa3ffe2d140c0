// Stand-in for the maker's base library (stark.common, not served by any registry): Gson objects in SharedPreferences.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class SPUtil {
    private static final String NAME = "stk_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the object stored for this type, or null when none is stored.
     */
    public static Object getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putObject(Context context, Object object, Type type) {
        sp(context).edit().putString(type.toString(), new Gson().toJson(object, type)).apply();
    }
}
