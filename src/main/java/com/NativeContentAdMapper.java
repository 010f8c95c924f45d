/*
 * Binder interface for a mediated native content ad: getters return its text, images, icon and
 * logo, while trackView, untrackView, trackViews and handleClick take views wrapped as
 * ObjectWrapper so they cross the binder by reference.
 */
package com;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * A mediated native content ad, as the remote mapper serves it.
 */
public interface NativeContentAdMapper extends IInterface {
    String getHeadline();

    List getImages();

    String getBody();

    Icon getIcon();

    String getCallToAction();

    String getAdvertiser();

    void destroy();

    void trackView(ObjectWrapper view);

    void handleClick(ObjectWrapper view);

    boolean getOverrideImpressionRecording();

    boolean getOverrideClickHandling();

    Bundle getExtras();

    void untrackView(ObjectWrapper view);

    ObjectWrapper getAdvertiserView();

    VideoController getVideoController();

    Image getLogo();

    ObjectWrapper getAdChoicesContent();

    ObjectWrapper getMediaView();

    void trackViews(ObjectWrapper view, ObjectWrapper clickableAssets, ObjectWrapper nonClickableAssets);
}
