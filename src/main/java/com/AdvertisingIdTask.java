/*
 * Writes the advertising id into a shared AdSignals.Builder, either through the reflective call
 * that AsyncInfoTask sets up or straight from the request's AdIdProvider. execute takes the
 * reflective path when the request context enables reflection; otherwise it reads the provider, if
 * there is one. Even on the reflective path, invokeMethod uses the provider whenever one exists.
 * Every write to the builder holds the builder's lock.
 */
package com;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public final class AdvertisingIdTask extends AsyncInfoTask {
    public AdvertisingIdTask(final RequestContext requestContext, final String className, final String methodName, final AdSignals.Builder builder, final int signalIndex, final int methodIndex) {
        super(requestContext, className, methodName, builder, signalIndex, 24);
    }

    @Override
    public final Void execute() {
        if (requestContext.isReflectionEnabled()) {
            return super.execute();
        }
        if (requestContext.hasAdIdProvider()) {
            this.fetchFromProvider();
        }
        return null;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        if (requestContext.hasAdIdProvider()) {
            this.fetchFromProvider();
            return;
        }
        synchronized (builder) {
            // Calls the reflected method statically, with a null receiver and the Android Context,
            // and stores its String result; this path sets only the id.
            builder.setAdvertisingId((String) method.invoke(null, requestContext.getContext()));
        }
    }

    public final void fetchFromProvider() {
        final AdIdProvider provider = requestContext.getAdIdProvider();
        if (provider == null) {
            return;
        }
        try {
            final AdIdProvider.AdIdInfo info = provider.getInfo();
            final String adId = TextNormalizer.normalize(info.getId());
            // A null normalized id, or an IOException from getInfo, leaves the builder unchanged.
            if (adId != null) {
                synchronized (builder) {
                    builder.setAdvertisingId(adId);
                    builder.setLimitAdTracking(info.isLimitAdTrackingEnabled());
                    builder.setIdentifierType(AdSignals.IdentifierSource.DEVICE_IDENTIFIER_ANDROID_AD_ID);
                }
            }
        }
        catch (IOException ex) {

        }
    }

    @Override
    public final Object call() {
        return this.execute();
    }
}
