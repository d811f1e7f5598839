/*
 * Backs a Gallery with a list of DataRows. Every getView builds a new 300×450 centre-cropped
 * ImageView and hands the row's image value to ViewBuilder.backgroundImage; convertView is never
 * reused.
 */
package com.zalralor.coverflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;

import java.util.ArrayList;
import java.util.List;

/**
 * One cover per row, in the list's order, its image from the row's imageKey.
 */
@SuppressWarnings("deprecation")
public class SimpleCoverFlowAdapter extends BaseAdapter {
	private Context context;
	private String imageKey;
	/**
	 * Starts empty, so getCount is 0 until setItems. The list passed in is kept, not copied, so
	 * later changes to it need notifyDataSetChanged.
	 */
	private List<DataRow> items = new ArrayList<DataRow>();

	public SimpleCoverFlowAdapter(Context context, String imageKey) {
		this.context = context;
		this.imageKey = imageKey;
	}

	public void setItems(List<DataRow> items) {
		this.items = items;
		// Makes the attached Gallery ask again for the count and the views.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a row only while the list order stays the
		// same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cover = new ImageView(context);
		// These sizes are raw pixels, not dp.
		cover.setLayoutParams(new Gallery.LayoutParams(300, 450));
		cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ViewBuilder.backgroundImage(items.get(position).getValue(imageKey), cover);
		return cover;
	}
}
