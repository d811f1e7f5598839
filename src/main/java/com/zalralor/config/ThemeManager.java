/*
 * Colours are parsed from config strings on every call. Each factory call decodes its bitmaps
 * afresh from resources, so no two callers share one. FACTORY and BUTTON are shared holders of
 * those builders and keep no state of their own.
 */
package com.zalralor.config;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.zalralor.app_27663.R;
import com.zalralor.helpers.App;

/**
 * The theme's colours, from the config, and its drawables.
 */
public class ThemeManager {
	private static ThemeManager instance = new ThemeManager();
	public static final Factory FACTORY = new Factory();
	public static final Buttons BUTTON = new Buttons();

	public static ThemeManager get() {
		return instance;
	}

	public int getColor(int keyResId) {
		// A missing key gives white; a value Color.parseColor can't read throws
		// IllegalArgumentException, while "#FF0000" gives opaque red.
		return Color.parseColor(ConfigManager.get().getValue(keyResId, "#FFFFFF"));
	}

	private static BitmapDrawable bitmap(int resId) {
		Resources res = App.get().getResources();
		// A new decode on every call, with no caching, so each drawable owns its bitmap.
		return new BitmapDrawable(res, BitmapFactory.decodeResource(res, resId));
	}

	public static class Factory {
		public Drawable newWhiteHighlightLine() {
			return new ColorDrawable(Color.WHITE);
		}

		/**
		 * Each layer is a BitmapDrawable of its own, so the caller may recycle them.
		 */
		public LayerDrawable newPictureFrame() {
			return new LayerDrawable(new Drawable[] { bitmap(R.drawable.picture_frame) });
		}
	}

	public static class Buttons {
		public StateListDrawable newCloseButtonStates() {
			StateListDrawable states = new StateListDrawable();
			// States are matched in the order they were added, so pressed must come before the
			// empty set, which matches every state.
			states.addState(new int[] { android.R.attr.state_pressed }, bitmap(R.drawable.close_button_pressed));
			states.addState(new int[0], bitmap(R.drawable.close_button));
			return states;
		}
	}
}
