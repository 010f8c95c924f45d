package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/**
 * Sends each mapper call to the remote object as a binder transaction. The integer codes must
 * match the remote side's numbering exactly.
 */
public final class NativeContentAdMapperProxy extends RemoteProxyBase implements NativeContentAdMapper {
    public NativeContentAdMapperProxy(IBinder iBinder) {
        // This descriptor names the remote interface and must equal the one the stub side
        // registers.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
    }

    @Override
    public final void destroy() {
        // Sends an empty parcel with no reply read. The same pattern is used by the other void
        // calls.
        Parcel obtainParcel = obtainParcel();
        transact(8, obtainParcel);
    }

    @Override
    public final boolean getOverrideClickHandling() {
        // The result is read before recycle, because a recycled Parcel may be reused and must not
        // be read again.
        Parcel transactForResult = transactForResult(12, obtainParcel());
        boolean readBoolean = ParcelUtil.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        Parcel transactForResult = transactForResult(11, obtainParcel());
        boolean readBoolean = ParcelUtil.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final Bundle getExtras() {
        Parcel transactForResult = transactForResult(13, obtainParcel());
        // The Bundle is rebuilt on this side through Bundle.CREATOR from the reply parcel.
        Bundle bundle = ParcelUtil.readParcelable(transactForResult, Bundle.CREATOR);
        transactForResult.recycle();
        return bundle;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel transactForResult = transactForResult(16, obtainParcel());
        // The returned binder is wrapped locally, so calls on the controller also cross the
        // process boundary.
        VideoController asInterface = VideoControllerFactory.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper getAdChoicesContent() {
        Parcel transactForResult = transactForResult(20, obtainParcel());
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper getMediaView() {
        Parcel transactForResult = transactForResult(21, obtainParcel());
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final String getAdvertiser() {
        Parcel transactForResult = transactForResult(7, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void handleClick(ObjectWrapper objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        // The wrapper is written before transact, because the remote side reads arguments in write
        // order.
        ParcelUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        transact(10, obtainParcel);
    }

    @Override
    public final void trackView(ObjectWrapper objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        transact(9, obtainParcel);
    }

    @Override
    public final void untrackView(ObjectWrapper objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        transact(14, obtainParcel);
    }

    @Override
    public final String getBody() {
        Parcel transactForResult = transactForResult(2, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final String getCallToAction() {
        Parcel transactForResult = transactForResult(6, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final String getHeadline() {
        Parcel transactForResult = transactForResult(4, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final ObjectWrapper getAdvertiserView() {
        Parcel transactForResult = transactForResult(15, obtainParcel());
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final void trackViews(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, ObjectWrapper objectWrapper3) {
        // The three wrappers are written in a fixed order, and the remote side reads them
        // positionally under code 22.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeObjectWrapper(obtainParcel, objectWrapper);
        ParcelUtil.writeObjectWrapper(obtainParcel, objectWrapper2);
        ParcelUtil.writeObjectWrapper(obtainParcel, objectWrapper3);
        transact(22, obtainParcel);
    }

    @Override
    public final Image getLogo() {
        Parcel transactForResult = transactForResult(19, obtainParcel());
        Image asInterface = ImageFactory.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final List getImages() {
        Parcel transactForResult = transactForResult(3, obtainParcel());
        // The list element types are whatever the reply parcel contains; no type is enforced here.
        List readArrayList = ParcelUtil.readArrayList(transactForResult);
        transactForResult.recycle();
        return readArrayList;
    }

    @Override
    public final Icon getIcon() {
        Parcel transactForResult = transactForResult(5, obtainParcel());
        Icon asInterface = IconFactory.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }
}
