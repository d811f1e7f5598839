/*
 * Adds nothing to AbstractActivity; Home and the home tasks use this type.
 */
package com.zalralor.framework;

public abstract class AbstractActivityII extends AbstractActivity {
}
