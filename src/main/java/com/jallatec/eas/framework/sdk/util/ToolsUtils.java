/*
 * Static helpers with no state beyond the alphabet constant: null-safe equality, packing a remote
 * type and optional bytes into UTF-8 JSON, random strings drawn from RANDOM_CHARS, and a check
 * that a context runs as the system user.
 */
package com.jallatec.eas.framework.sdk.util;

import android.content.Context;
import android.os.UserManager;
import android.util.Base64;

import java.util.Random;

import org.json.JSONObject;

public class ToolsUtils {

    public final static String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@#&";

    /**
     * Two nulls compare equal; a null first argument with a non-null second gives false, without
     * calling equals.
     */
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Generate attachParam byte[] object.
     *
     * @param remoteType  type.
     * @param attachParam param.
     * @return byte[]  bytes.
     */
    public static byte[] generateAttachParams(int remoteType, byte[] attachParam) {
        byte[] params = null;
        try {
            String value = null;
            // With a null attachParam the value stays null, and JSONObject.put with a null value
            // omits the key, so the JSON then holds only remoteType.
            if (attachParam != null) {
                // Base64.DEFAULT output wraps lines and ends with a newline, so the string holds
                // newline characters.
                value = Base64.encodeToString(attachParam, Base64.DEFAULT);
            }
            JSONObject object = new JSONObject();
            object.put("remoteType", remoteType);
            object.put("mAttachParam", value);
            params = object.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when any step in the try block throws.
        return params;
    }

    public static String getRandomString(int length) {
        // Lengths below 1, that is 0 and negatives, give an empty string.
        if (length < 1) {
            return "";
        }
        String base = ToolsUtils.RANDOM_CHARS;
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 65 in RANDOM_CHARS; length 8 gives 65^8
            // outcomes.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }


    public static boolean isSystemUser(Context context) {
        // A null context gives false instead of failing on the service lookup.
        if (context == null) {
            return false;
        }
        final UserManager mUserManager = (UserManager) context.getApplicationContext().getSystemService(Context.USER_SERVICE);
        return mUserManager.isSystemUser();
    }
}
