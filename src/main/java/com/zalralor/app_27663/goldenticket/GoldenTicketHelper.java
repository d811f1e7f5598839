/*
 * Fetches one golden ticket by id from the configured url, then posts to the handler to show it in
 * an alert with an OK button and clear the stored "golden_ticket" preference. The dialog is built
 * only inside the posted Runnable, because the data callback comes from the data thread. A failed
 * fetch is only logged, and the preference stays set.
 */
package com.zalralor.app_27663.goldenticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.zalralor.app_27663.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.dataaccess.DataAccess;
import com.zalralor.events.OnDataReadyAdapter;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Strings;
import com.zalralor.models.DataRow;

/**
 * Shows a golden ticket's title and text, and forgets the stored ticket once it is shown.
 */
public class GoldenTicketHelper {
	final static String TAG = GoldenTicketHelper.class.getName();
	private Activity activity;
	/**
	 * Made while the helper is being built, so posts run on that thread; build the helper on the
	 * main thread so the dialog can be shown.
	 */
	private Handler handler = new Handler();

	public GoldenTicketHelper(Activity activity) {
		this.activity = activity;
	}

	public void execute(String id) {
		// The id is URI-encoded into the query; an id of "a b" gives "?id=a%20b".
		String url = Strings.build(ConfigManager.get().getValue(R.string.K_GOLDEN_TICKET_URL, ""), "?id=", Uri.encode(id));
		DataAccess.newInstance().getFreshData(url, "GoldenTicketDialog", new OnDataReadyAdapter() {
			@Override
			public void onDataReady(Object data) {
				// Only the first row is used, and any further rows are ignored.
				final DataRow ticket = ((GoldenTicketModel) data).getData().get(0);
				handler.post(new Runnable() {
					@Override
					public void run() {
						new AlertDialog.Builder(activity)
							.setTitle(ticket.getValue(R.string.K_TITLE))
							.setMessage(ticket.getValue(R.string.K_DETAIL_TEXT))
							.setPositiveButton(android.R.string.ok, null)
							.show();
						PreferenceManager.get().setString("golden_ticket", null);
					}
				});
			}

			@Override
			public void onDataError(Exception e) {
				Log.e(TAG, "Error retrieving the golden ticket", e);
			}
		});
	}
}
