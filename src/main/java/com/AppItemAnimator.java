package com;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the sticker strip.
 */
public class AppItemAnimator extends DefaultItemAnimator {
}
