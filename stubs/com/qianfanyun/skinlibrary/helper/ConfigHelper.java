package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

/**
 * Stand-in for the skin library's ConfigHelper, which is not served: the name of the app's
 * photo-sharing section is the app's string resource pai_name.
 */
public class ConfigHelper {
    public static String getPaiName(Context context) {
        return context.getString(context.getResources().getIdentifier("pai_name", "string", context.getPackageName()));
    }
}
