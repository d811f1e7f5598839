/*
 * Reads the stored "golden_ticket" preference and, when it is non-empty, runs GoldenTicketHelper
 * with it on the handler's thread. It never messages the target handler, and destroy does nothing.
 */
package com.zalralor.app_27663.home;

import android.os.Handler;

import com.zalralor.app_27663.goldenticket.GoldenTicketHelper;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.Utils;

class GoldenTicketTask extends HomeTaskAbstract {

	final static String TAG = GoldenTicketTask.class.getName();
	private String goldenTicketId = "";


	GoldenTicketTask(AbstractActivityII activity, Handler target) {
		super(activity, target);
	}


	@Override
	public void execute() {
		goldenTicketId = prefMan.getString("golden_ticket");
		if (!Utils.isEmpty(goldenTicketId))
			processGoldenTicket(goldenTicketId);
	}


	@Override
	public void destroy() {
	}


	private void processGoldenTicket(final String goldenTicketId) {
		// Posting moves the helper onto the handler's thread, whichever thread execute was called
		// from.
		handler.post(new Runnable() {

			@Override
			public void run() {
				new GoldenTicketHelper(activity).execute(goldenTicketId);
			}
		});
	}

}
