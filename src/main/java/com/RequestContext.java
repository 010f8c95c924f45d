package com;

import android.content.Context;

/**
 * What an info task may use: the context, whether reflection is allowed, and an optional
 * advertising id provider.
 */
public final class RequestContext {
    public final Context context;
    public final boolean reflectionEnabled;
    public final AdIdProvider adIdProvider;

    public RequestContext(Context context, boolean reflectionEnabled, AdIdProvider adIdProvider) {
        this.context = context;
        this.reflectionEnabled = reflectionEnabled;
        this.adIdProvider = adIdProvider;
    }

    public Context getContext() {
        return context;
    }

    public boolean isReflectionEnabled() {
        return reflectionEnabled;
    }

    public boolean hasAdIdProvider() {
        return adIdProvider != null;
    }

    public AdIdProvider getAdIdProvider() {
        return adIdProvider;
    }
}
