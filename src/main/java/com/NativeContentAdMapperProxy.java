/*
 * Client-side proxy that forwards each native content ad mapper call across a Binder to a remote
 * implementation. Each method takes a fresh parcel from obtainParcel, writes any arguments and
 * sends it with a fixed transaction code. Getters go through transactForResult and decode the
 * reply, while void calls go through transact and read nothing back. The codes and the order of
 * arguments form the contract with the remote side, so they must stay in step with it, and the
 * compiler cannot check them.
 */
package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class NativeContentAdMapperProxy extends RemoteProxyBase implements NativeContentAdMapper {
    /**
     * The descriptor passed here names the remote interface and must be the one the remote stub
     * answers to.
     */
    public NativeContentAdMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
    }

    @Override
    public final void destroy() {
        Parcel data = obtainParcel();
        // Code 8 sends no arguments, and no reply is read, so nothing comes back to the caller.
        transact(8, data);
    }

    @Override
    public final boolean getOverrideClickHandling() {
        Parcel reply = transactForResult(12, obtainParcel());
        // The reply is decoded before recycle, because a recycled parcel cannot be read again.
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        Parcel reply = transactForResult(11, obtainParcel());
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getExtras() {
        Parcel reply = transactForResult(13, obtainParcel());
        Bundle bundle = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel reply = transactForResult(16, obtainParcel());
        // The reply carries a binder rather than plain data, and it is turned back into an
        // interface before the reply is recycled.
        VideoController videoController = VideoControllerFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return videoController;
    }

    @Override
    public final ObjectWrapper getAdChoicesContent() {
        Parcel reply = transactForResult(20, obtainParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final ObjectWrapper getMediaView() {
        Parcel reply = transactForResult(21, obtainParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final String getAdvertiser() {
        Parcel reply = transactForResult(7, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void handleClick(ObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelUtil.writeObjectWrapper(data, view);
        transact(10, data);
    }

    @Override
    public final void trackView(ObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelUtil.writeObjectWrapper(data, view);
        transact(9, data);
    }

    @Override
    public final void untrackView(ObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelUtil.writeObjectWrapper(data, view);
        transact(14, data);
    }

    @Override
    public final String getBody() {
        // The text getters differ only in their code: body 2, headline 4, call to action 6 and
        // advertiser 7.
        Parcel reply = transactForResult(2, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final String getCallToAction() {
        Parcel reply = transactForResult(6, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final String getHeadline() {
        Parcel reply = transactForResult(4, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getAdvertiserView() {
        Parcel reply = transactForResult(15, obtainParcel());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void trackViews(ObjectWrapper view, ObjectWrapper clickableAssets, ObjectWrapper nonClickableAssets) {
        Parcel data = obtainParcel();
        // The three wrappers are written in this order, and the remote side reads them in the same
        // order, so reordering these lines would swap the view and asset arguments.
        ParcelUtil.writeObjectWrapper(data, view);
        ParcelUtil.writeObjectWrapper(data, clickableAssets);
        ParcelUtil.writeObjectWrapper(data, nonClickableAssets);
        transact(22, data);
    }

    @Override
    public final Image getLogo() {
        Parcel reply = transactForResult(19, obtainParcel());
        Image logo = ImageFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return logo;
    }

    @Override
    public final List getImages() {
        Parcel reply = transactForResult(3, obtainParcel());
        // Returns an untyped List as decoded from the reply, and its element types depend on what
        // the remote side wrote.
        List images = ParcelUtil.readArrayList(reply);
        reply.recycle();
        return images;
    }

    @Override
    public final Icon getIcon() {
        Parcel reply = transactForResult(5, obtainParcel());
        Icon icon = IconFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return icon;
    }
}
