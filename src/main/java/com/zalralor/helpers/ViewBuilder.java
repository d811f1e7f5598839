/*
 * Static helpers that apply text, listeners, window flags and theme colour to views already
 * inflated. Only backgroundImage is asynchronous: it fetches on a worker thread and hands the
 * bitmap to the main looper.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalralor.app_27663.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.coverflow.CoverFlow;
import com.zalralor.dataaccess.ImageAccess;
import com.zalralor.views.MoroButton;

/**
 * Sets up the app's views in its theme.
 */
public class ViewBuilder {
	final static String TAG = ViewBuilder.class.getName();

	public static void setWindowFlags(Activity activity) {
		// The mask equals the flag, so only the fullscreen bit changes and other window flags stay
		// as they were.
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Loads off the UI thread and sets the image on it.
	 */
	public static void backgroundImage(final String url, final ImageView view) {
		// Bound to the main looper rather than the caller's thread, so the post reaches the UI
		// thread whichever thread calls this.
		final Handler handler = new Handler(Looper.getMainLooper());
		// The thread name starts with the class name, which lets the tests' settle() wait for it.
		ThreadFactory.newThread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = ImageAccess.get().getImage(url);
				// A failed fetch returns null and leaves the view's current image unchanged.
				if (bitmap != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				}
			}
		}, Strings.build(TAG, "->backgroundImage()")).start();
	}

	public static void dialogDimBehind(Dialog dialog) {
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public static void titleText(TextView view, String text) {
		view.setText(text);
	}

	public static void infoText(TextView view, String text, boolean html) {
		// HTML is parsed only when html is set and text is not null; a null text goes straight to
		// setText. For example, "<b>Big</b>" shows as Big.
		view.setText(html && text != null ? Html.fromHtml(text) : text);
	}

	public static void button(MoroButton button, String title, final Runnable onClick) {
		button.setText(title);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Runnable is looked up only when the button is clicked, on the UI thread.
				onClick.run();
			}
		});
	}

	public static void coverFlow(CoverFlow coverFlow, SpinnerAdapter adapter, AdapterView.OnItemClickListener onClick,
			AdapterView.OnItemSelectedListener onSelected) {
		coverFlow.setAdapter(adapter);
		// The click listener is optional and skipped when null. The selection listener is always
		// set, even when it is null.
		if (onClick != null)
			coverFlow.setOnItemClickListener(onClick);
		coverFlow.setOnItemSelectedListener(onSelected);
	}

	public static void coverFlowTitleText(TextView view) {
		// The colour comes from the theme value named by the K_GLOBAL_TEXT_COLOR key resource.
		view.setTextColor(ThemeManager.get().getColor(R.string.K_GLOBAL_TEXT_COLOR));
	}
}
