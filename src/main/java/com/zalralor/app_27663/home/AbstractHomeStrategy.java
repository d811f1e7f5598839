/*
 * Base class for the home-screen item displays. It holds the activity, the list of rows, and a
 * bitmap manager named after the concrete subclass. The image scale type comes from the configured
 * gallery style. A click on an item opens that row's URL through LaunchActionHelper. pause and
 * resume only log, and destroy releases the bitmap manager.
 */
package com.zalralor.app_27663.home;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zalralor.app_27663.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.helpers.LaunchActionHelper;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;

import java.util.List;

abstract class AbstractHomeStrategy implements IHomeStrategy, AdapterView.OnItemClickListener {

	final static String TAG_ABS_HOME_STRATEGY = AbstractHomeStrategy.class.getName();
	Handler handler = new Handler();
	FragmentActivity home;
	List<DataRow> data;
	BitmapManager bitmapMgr;
	/**
	 * Only the styles "bottom", "top" and "center" change this value; "default" or any other style
	 * keeps CENTER_CROP.
	 */
	ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;


	AbstractHomeStrategy(FragmentActivity home, List<DataRow> data) {
		this.home = home;
		this.data = data;
		bitmapMgr = new BitmapManager(getClass().getSimpleName());
		// Passes 5 to the manager as its queue restriction.
		bitmapMgr.setQueueRestriction(5);
		String style = ConfigManager.get().getValue(R.string.K_HOME_GALLERY_STYLE, "default");
		if (style.equals("bottom"))
			scaleType = ImageView.ScaleType.FIT_END;
		else if (style.equals("top"))
			scaleType = ImageView.ScaleType.FIT_START;
		else if (style.equals("center"))
			scaleType = ImageView.ScaleType.FIT_CENTER;
	}


	@Override
	public void onItemClick(@SuppressWarnings("rawtypes") AdapterView parent, View view, int position, long id) {
		// The click position indexes data directly, so the adapter must list items in the same
		// order as this list.
		launchURL(data.get(position).getValue(R.string.K_URL));
	}


	void launchURL(String url) {
		// A row whose URL Utils.isEmpty treats as empty does nothing when clicked.
		if (!Utils.isEmpty(url))
			new LaunchActionHelper(home, url, "Home").run();
	}


	void destroy() {
		bitmapMgr.destroy();
		// After destroy, bitmapMgr is null, so subclasses must not load images through it again.
		bitmapMgr = null;
	}


	@Override
	public void pause() {
		Log.i(TAG_ABS_HOME_STRATEGY, getClass().getSimpleName() + " pausing");
	}


	@Override
	public void resume() {
		Log.i(TAG_ABS_HOME_STRATEGY, getClass().getSimpleName() + " resuming");
	}

}
