/*
 * Adds nothing to TabActivity; it only gives subclasses a shared base.
 */
package com.zalralor.framework;

import android.app.TabActivity;

@SuppressWarnings("deprecation")
public abstract class AbstractTabActivityII extends TabActivity {
}
