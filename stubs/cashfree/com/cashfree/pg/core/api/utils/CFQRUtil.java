package com.cashfree.pg.core.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Stand-in for the Cashfree PG SDK's icon decoder: a Base64 image to a bitmap, or null. */
public class CFQRUtil {
    public static Bitmap getBitmapFromBase64Icon(String base64Icon) {
        if (base64Icon == null || base64Icon.isEmpty()) return null;
        byte[] bytes = Base64.decode(base64Icon, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
