package com;

import android.content.Context;

/**
 * Holds the Builder of the single view's delete dialog.
 */
public class AlertDialog2 {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
