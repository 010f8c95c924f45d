package com;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads and writes the values the binder proxies exchange. */
public final class ParcelUtil {
    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /** A presence int, then the object; null when the int is 0. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeObjectWrapper(Parcel parcel, ObjectWrapper wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }

    public static ArrayList readArrayList(Parcel parcel) {
        return parcel.readArrayList(ParcelUtil.class.getClassLoader());
    }
}
