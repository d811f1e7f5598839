/*
 * Data-row model for a feed url; all behaviour comes from AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class FavoritesModel extends AbstractDataRowModel {

	public FavoritesModel(String url) {
		super(url);
	}
}
