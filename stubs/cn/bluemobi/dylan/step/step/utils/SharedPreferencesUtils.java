// Stand-in for the step-counter library's SharedPreferencesUtils (cn.bluemobi.dylan.step), which no
// registry here serves; written from its caller in HomeFragment.
package cn.bluemobi.dylan.step.step.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "step_preferences";
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value under key, else the default given.
     */
    public Object getParam(String key, Object defaultObject) {
        Map<String, ?> all = sp.getAll();
        return all.containsKey(key) ? all.get(key) : defaultObject;
    }
}
