/*
 * Every method here is empty, so constructing, restricting or destroying changes nothing.
 */
package com.zalralor.dataaccess;

/**
 * The home strategies' bitmap manager; images are loaded and kept by ImageAccess, so it holds
 * nothing of its own.
 */
public class BitmapManager {

	public BitmapManager(String name) {
	}

	public void setQueueRestriction(int queueRestriction) {
	}

	public void destroy() {
	}
}
