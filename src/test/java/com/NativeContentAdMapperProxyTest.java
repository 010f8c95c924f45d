/*
 * Drives NativeContentAdMapperProxy against a local Binder that plays the remote side. Remote
 * checks the interface token, records each transaction code and every binder argument, and writes
 * a canned reply chosen by code. The tests compare getter results, the order of recorded codes and
 * the binders sent back. The last test checks MuteThisAdListenerStub.asInterface for null, local
 * and foreign binders.
 */
package com;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeContentAdMapperProxyTest {
    static class Remote extends Binder {
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper";
        List<Object> codes = new ArrayList<>(), args = new ArrayList<>(), sent = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface rejects a parcel written under another token, which is why the mute
            // test switches descriptor before its call.
            data.enforceInterface(descriptor);
            codes.add(code);
            // Every remaining argument is read as a strong binder, so the wrappers of the void
            // calls land in args in order, nulls included.
            while (data.dataAvail() > 0) {
                args.add(data.readStrongBinder());
            }
            // Only a call that supplies a reply parcel gets an answer.
            if (reply != null) {
                reply.writeNoException();
                // Code 3 answers a two-string list. Codes 11 and 12 answer 1 and 0. Code 13
                // answers a presence flag of 1 followed by an empty Bundle. Codes below 8 other
                // than 5 answer "s" followed by the code. Every other code answers a binder: null
                // for 21, an ObjectWrapper stub for 15, and a fresh Binder otherwise.
                if (code == 3) {
                    reply.writeList(asList("a", "b"));
                } else if (code == 11 || code == 12) {
                    reply.writeInt(12 - code);
                } else if (code == 13) {
                    reply.writeInt(1);
                    new Bundle().writeToParcel(reply, 0);
                } else if (code != 5 && code < 8) {
                    reply.writeString("s" + code);
                } else {
                    IBinder b = code == 21 ? null : code == 15 ? new ObjectWrapper.Stub() {} : new Binder();
                    // sent keeps the returned binders in reply order, so they can be matched to
                    // what the getters hand back.
                    sent.add(b);
                    reply.writeStrongBinder(b);
                }
            }
            return true;
        }
    }

    Remote remote = new Remote();
    NativeContentAdMapperProxy m = new NativeContentAdMapperProxy(remote);

    @Test
    public void getHeadlineIsReadFromRemote() {
        // Code 4 falls in the string branch, so the headline is "s4".
        assertEquals("s4", m.getHeadline());
        assertEquals(asList(4), remote.codes);
    }

    @Test
    public void gettersSendTheirCodesAndReadReplies() {
        // The 1 from code 11 reads as true and the 0 from code 12 reads as false.
        assertEquals(asList("s2", asList("a", "b"), "s6", "s7", true, false),
                asList(m.getBody(), m.getImages(), m.getCallToAction(), m.getAdvertiser(),
                        m.getOverrideImpressionRecording(), m.getOverrideClickHandling()));
        assertNotNull(m.getExtras());
        // Wrapped results are compared through asBinder() and raw binders directly. getMediaView
        // gets the null that code 21 sends.
        assertEquals(remote.sent, asList(m.getIcon().asBinder(), m.getAdvertiserView(),
                m.getVideoController().asBinder(), m.getLogo().asBinder(), m.getAdChoicesContent().asBinder(),
                m.getMediaView()));
        // Codes are recorded in call order, so this list fixes each getter's code; for example
        // getExtras is 13 and getIcon is 5.
        assertEquals(asList(2, 3, 6, 7, 11, 12, 13, 5, 15, 16, 19, 20, 21), remote.codes);
    }

    @Test
    public void voidCallsSendWrappersInOrder() {
        ObjectWrapper a = new ObjectWrapper.Stub() {}, b = new ObjectWrapper.Stub() {};
        m.destroy();
        m.trackView(a);
        m.handleClick(b);
        m.untrackView(null);
        m.trackViews(b, null, a);
        // destroy is 8, trackView 9, handleClick 10, untrackView 14 and trackViews 22. trackViews
        // writes its three wrappers in argument order.
        assertEquals(asList(8, 9, 10, 14, 22), remote.codes);
        assertEquals(asList(a, b, null, b, null, a), remote.args);
    }

    @Test
    public void muteListenerAsInterfaceGivesLocalOrProxy() {
        // A null binder gives null and a local stub is returned as itself. Any other binder gets a
        // proxy, whose onAdMuted sends code 1.
        assertNull(MuteThisAdListenerStub.asInterface(null));
        MuteThisAdListenerStub local = new MuteThisAdListenerStub() {
            @Override
            public void onAdMuted() {
            }
        };
        assertSame(local, MuteThisAdListenerStub.asInterface(local));
        remote.descriptor = "com.google.android.gms.ads.internal.client.IMuteThisAdListener";
        MuteThisAdListenerStub.asInterface(remote).onAdMuted();
        assertEquals(asList(1), remote.codes);
    }
}
