/*
 * Reads, writes and clears string values in the private "WED_APP" SharedPreferences file; a
 * missing key reads as an empty string.
 */
package ba.pujanpujari.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class ClsGeneral {
    /**
     * Overwritten with the caller's context on every get and set call.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void clearPreference(Context context){
        SharedPreferences.Editor edit = context.getSharedPreferences("WED_APP", Context.MODE_PRIVATE).edit();
        edit.clear();
        // commit writes synchronously on the calling thread.
        edit.commit();
    }

    public static String getPreferences(Context context,String key){
        appContext=context;
        return appContext.getSharedPreferences("WED_APP", Context.MODE_PRIVATE).getString(key, "");

    }
    public static  void setPreferences(Context context,String key, String values) {
        appContext=context;
        SharedPreferences.Editor edit = appContext.getSharedPreferences("WED_APP", Context.MODE_PRIVATE).edit();
        edit.putString(key, values);
        // commit writes synchronously, so the value is stored before this method returns.
        edit.commit();
    }

}
