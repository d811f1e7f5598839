package com.zalralor.dataaccess;

public class BitmapManager {
	private String name;
	private int queueRestriction;

	public BitmapManager(String name) {
		this.name = name;
	}

	public void setQueueRestriction(int queueRestriction) {
		this.queueRestriction = queueRestriction;
	}

	public void destroy() {
	}
}
