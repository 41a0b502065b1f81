// Stand-in for the XIGNCODE SDK's client. No licence server is reached here, so initialize refuses
// every key with a nonzero code; life cycle calls are logged; getCookie2 is a hex SHA-256 of the seed.
package com.wellbia.xigncode;

import android.app.Activity;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;

public class XigncodeClient {
    private static final XigncodeClient instance = new XigncodeClient();

    public static XigncodeClient getInstance() {
        return instance;
    }

    public int initialize(Activity activity, String licenseKey, String param, XigncodeClientSystem.Callback callback) {
        Log.i("Xigncode", "initialize: licence refused");
        return 0xE0010001;
    }

    public void onPause() {
        Log.i("Xigncode", "onPause");
    }

    public void onResume() {
        Log.i("Xigncode", "onResume");
    }

    public void cleanup() {
        Log.i("Xigncode", "cleanup");
    }

    public String getCookie2(String seed) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
