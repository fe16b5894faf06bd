package com.example.firebaseauthentication.Utils;

import android.content.Context;

/**
 * The same preferences as PrefUtil, under the name the purchase screens use.
 */
public class PrefUtils extends PrefUtil {

    public PrefUtils(Context context) {
        super(context);
    }
}
