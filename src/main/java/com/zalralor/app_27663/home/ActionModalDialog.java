/*
 * A popup dialog that shows one content row: a title, detail text, a framed image, a close button
 * and an action button. Call init after construction and before showing the dialog. The image
 * loads on a worker thread and is set through the handler. Closing marks the row as viewed on a
 * worker thread, then posts close, which sends a tracking hit, dismisses the dialog and recycles
 * the bitmaps 2 seconds later. The action button waits 100 ms, launches the row's action URL,
 * closes the dialog, and sends a tracking hit.
 */
package com.zalralor.app_27663.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralor.app_27663.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.config.ThemeManager;
import com.zalralor.dataaccess.ImageAccess;
import com.zalralor.helpers.ContentManager;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.LaunchActionHelper;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;
import com.zalralor.views.MoroButton;

class ActionModalDialog extends Dialog {

	final static String TAG = ActionModalDialog.class.getName();

	private Activity activity;
	private LayerDrawable frameDrawable;
	private ImageView image;
	private Button closeButton;
	private MoroButton actionButton;
	private DataRow data;
	private Bitmap bitmap;
	private ContentManager contentMan = ContentManager.newInstance();
	/**
	 * Created during construction, so it posts to the constructing thread's looper; the UI
	 * callbacks below rely on that thread being the main thread.
	 */
	private Handler handler = new Handler();
	private String id;


	ActionModalDialog(Context context, int theme) {
		super(context, theme);
		// The cast throws if the context is not an Activity; activity is needed later to launch
		// the action URL.
		activity = (Activity) context;
	}


	void init(DataRow row) {
		setContentView(R.layout.action_modal);
		ViewBuilder.dialogDimBehind(this);

		// With a null row, only the layout and the dim are applied; data, id and the widget fields
		// stay null.
		if (row != null) {
			data = row;
			// id is shared by markViewed and both tracking URLs.
			id = data.getValue(R.string.K_ID);
			createFrameAndImage();
			createTextViews();
			createButtons();
			findViewById(R.id.divider).setBackgroundDrawable(ThemeManager.FACTORY.newWhiteHighlightLine());
			setCanceledOnTouchOutside(false);
			// Reach for the top...
			getWindow().getAttributes().y = -20;
		}
	}


	private void createFrameAndImage() {
		ImageView frame = (ImageView) findViewById(R.id.avatar_frame);
		frameDrawable = ThemeManager.FACTORY.newPictureFrame();
		frame.setBackgroundDrawable(frameDrawable);
		image = (ImageView) findViewById(R.id.avatar);
		final String url = data.getValue(R.string.K_ONE_X);
		// The image is fetched off the main thread and handed back through the bitmap field, and
		// imageReady is posted so the ImageView is touched only on the handler's thread.
		ThreadFactory.newThread(new Runnable() {
			@Override
			public void run() {
				bitmap = ImageAccess.get().getImage(url);
				handler.post(imageReady);
			}
		}, Strings.build(TAG, "createFrameAndImage()")).start();
	}


	private void createTextViews() {
		TextView title = (TextView) findViewById(R.id.title_text);
		ViewBuilder.titleText(title, data.getValue(R.string.K_TITLE));
		title.setTextColor(ThemeManager.get().getColor(R.string.K_ALT_TEXT_COLOR));
		TextView detail = (TextView) findViewById(R.id.detail_text);
		ViewBuilder.infoText(detail, data.getValue(R.string.K_DETAIL_TEXT), true);
		detail.setTextColor(ThemeManager.get().getColor(R.string.K_GLOBAL_TEXT_COLOR));
	}


	private void createButtons() {
		closeButton = (Button) findViewById(R.id.close_button);
		closeButton.setBackgroundDrawable(ThemeManager.BUTTON.newCloseButtonStates());
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logAndClose();
			}
		});
		actionButton = (MoroButton) findViewById(R.id.action_button);
		ViewBuilder.button(actionButton, data.getValue(R.string.K_ACTION_TITLE), new Runnable() {
			@Override
			public void run() {
				// The 100 ms delay runs execute after the tap has been handled, rather than inside
				// the click callback.
				handler.postDelayed(execute, 100);
			}
		});
	}

	/**
	 * Recycles the shown image and every frame layer, then drops the references. Each layer must
	 * be a BitmapDrawable. An exception is logged, and the steps after it are skipped.
	 */
	private Runnable recycle = new Runnable() {

		@Override
		public void run() {
			try {
				((BitmapDrawable) image.getDrawable()).getBitmap().recycle();
				int layers = frameDrawable.getNumberOfLayers();
				for (int i = 0; i < layers; i++) {
					((BitmapDrawable) frameDrawable.getDrawable(i)).getBitmap().recycle();
				}
				frameDrawable = null;
				closeButton.setBackgroundDrawable(null);
				closeButton = null;
				actionButton = null;
				data = null;
				Log.i(TAG, "ActionModalDialog recycle() complete");
			}
			catch (Exception e) {
				Log.e(TAG, "Exception on ActionModalDialog recycle()", e);
			}
		}
	};

	private Runnable imageReady = new Runnable() {

		@Override
		public void run() {
			// If the load returned null, the ImageView keeps whatever the layout gave it.
			if(bitmap != null)
				image.setImageBitmap(bitmap);
		}
	};
	private Runnable close = new Runnable() {

		@Override
		public void run() {
			trackAction("Popup-Dismissed");
			dismiss();
			// Recycling waits 2000 ms after dismiss, so the bitmaps are not freed while the dialog
			// may still be drawing.
			handler.postDelayed(recycle, 2000);
		}
	};
	private Runnable execute = new Runnable() {

		@Override
		public void run() {
			String actionUrl = data.getValue(R.string.K_ACTION_URL);
			// A row without an action URL still closes and is tracked as tapped.
			if (!Utils.isEmpty(actionUrl)) {
				new LaunchActionHelper(activity, actionUrl, "Home").run();
			}
			// logAndClose ends in close, which also tracks "Popup-Dismissed", so one tap sends
			// both events.
			logAndClose();
			trackAction("Popup-Tapped");
		}
	};

	private void trackAction(final String src) {
		ThreadFactory.newThread(new Runnable() {
			@Override
			public void run() {
				// The URL is built from the event name and the row id; the response string is
				// ignored.
				String url = ConfigManager.get().getTrackingUrl(src, id);
				HttpClient.get().makeHttpGetRequestGetString(url);
			}
		}, Strings.build(TAG, "->", "trackAction()")).start();
	}


	private void logAndClose() {
		ThreadFactory.newThread(new Runnable() {
			@Override
			public void run() {
				// markViewed finishes before close is posted, so the row is recorded as viewed
				// before the dialog goes away.
				contentMan.markViewed(id);
				handler.post(close);
			}
		}, Strings.build(TAG, "->logAndClose()")).start();
	}

}
