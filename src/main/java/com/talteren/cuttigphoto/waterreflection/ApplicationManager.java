/*
 * Application subclass that exposes itself as a process-wide singleton and owns a Volley request
 * queue that is created lazily.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ApplicationManager extends Application {
    public static final String TAG = "ApplicationManager";
    public static ApplicationManager instance;
    public Bitmap defaultBitmap = null;
    public RequestQueue requestQueue;

    /**
     * Returns null until onCreate has run and stored the instance.
     */
    public static synchronized ApplicationManager getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // The queue is created on first use with the application context.
            this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so every queued request carries a tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
