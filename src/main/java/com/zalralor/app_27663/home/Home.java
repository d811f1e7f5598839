/*
 * Sets up the home screen: background and ad, a request for the Home feed and one for the Updates
 * feed, and the home tasks. Each data callback posts its work to handler, so views are only
 * touched there. The Home feed builds a CoverFlowStrategy; the Updates feed opens a popup for its
 * first row not yet viewed. Pause, resume and destroy reach the strategy once it exists, and
 * onDestroy also ends every task.
 */
package com.zalralor.app_27663.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zalralor.app_27663.R;
import com.zalralor.dataaccess.DataAccess;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.ContentManager;
import com.zalralor.models.DataRow;
import com.zalralor.models.UpdatesModel;

import java.util.List;

/**
 * The home screen: the Home feed in a cover flow, the first popup not yet viewed, and the home
 * tasks run one after the other.
 */
public class Home extends AbstractActivityII {
	final static String TAG = Home.class.getName();
	private AbstractHomeStrategy strategy;
	private HomeTaskAbstract[] tasks;
	/**
	 * Index of the task to run next; it only grows, so no task runs twice.
	 */
	private int nextTask;

	// Each task reports 3, or 4 when it could not ask the user, and the next one starts.
	private Handler taskHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The message's content is ignored: any message moves the chain on by one task.
			executeNextTask();
			return true;
		}
	});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		serviceUrl = confMan.getValue(R.string.K_HOME_URL, "");
		initBackground();
		initAdNetwork();
		requestAd();
		DataAccess.newInstance().getFreshData(serviceUrl, "Home", this);
		DataAccess.newInstance().getFreshData(confMan.getValue(R.string.K_UPDATES_URL, ""), "Updates", this);
		// The array order is the run order: geofencing, then batch download, then golden ticket.
		tasks = new HomeTaskAbstract[] { new GeoFencingTask(this, taskHandler), new BatchDownloadTask(this, taskHandler),
				new GoldenTicketTask(this, taskHandler) };
		// Starts only the first task; each later one waits for a message on taskHandler.
		executeNextTask();
	}

	private void executeNextTask() {
		// Example: with three tasks, a fourth message finds nextTask at 3 and does nothing.
		if (nextTask < tasks.length)
			tasks[nextTask++].execute();
	}

	@Override
	protected String getBackgroundImageUrl() {
		return confMan.getValue(R.string.K_BACKGROUND_URL, "");
	}

	/**
	 * Called on the data thread: the Home feed or the popup feed.
	 */
	@Override
	public void onDataReady(Object o) {
		// Both feeds are AbstractDataRowModel, so the rows are taken before the type decides which
		// branch uses them.
		final List<DataRow> rows = ((AbstractDataRowModel) o).getData();
		if (o instanceof UpdatesModel) {
			ContentManager contentMan = ContentManager.newInstance();
			for (final DataRow row : rows) {
				// Rows are checked in feed order, and the return below stops after the first
				// unviewed one, so each Updates load opens at most one popup.
				if (!contentMan.isViewed(row.getValue(R.string.K_ID))) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							ActionModalDialog popup = new ActionModalDialog(Home.this, android.R.style.Theme_Translucent_NoTitleBar);
							popup.init(row);
							popup.show();
						}
					});
					return;
				}
			}
		}
		else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Any model other than UpdatesModel lands here and builds the cover flow from
					// its rows.
					strategy = new CoverFlowStrategy(Home.this, rows);
					strategy.init();
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The strategy is null until the Home feed has arrived, so lifecycle calls before then
		// skip it.
		if (strategy != null)
			strategy.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (strategy != null)
			strategy.resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every task gets destroy, including tasks the chain never reached, so destroy must cope
		// with a task that never ran.
		for (HomeTaskAbstract task : tasks) {
			task.destroy();
		}
		if (strategy != null)
			strategy.destroy();
		new CleanupTask(this).destroy();
	}
}
