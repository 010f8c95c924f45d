package com;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    /**
     * Wraps the window's action bar, or gives null when the window has none.
     */
    public ActionBarCompat getActionBarCompat() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBarCompat(actionBar);
    }

    public static class ActionBarCompat {
        public final ActionBar actionBar;

        public ActionBarCompat(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setHomeEnabled(boolean enabled) {
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
