/*
 * Implements every listener callback as a no-op, so a subclass overrides only what it needs, as
 * GoldenTicketHelper does with the one-argument forms.
 */
package com.zalralor.events;

public class OnDataReadyAdapter implements OnDataReadyListener {
	@Override
	public void onDataReady(Object o) {
	}

	@Override
	public void onDataReady(Object o, String callbackId) {
	}

	@Override
	public void onDataReady(Object o, String callbackId, Object arg) {
	}

	@Override
	public void onDataError(Exception e) {
	}

	@Override
	public void onDataError(Exception e, String callbackId) {
	}

	@Override
	public void onDataError(Exception e, String callbackId, Object arg) {
	}
}
