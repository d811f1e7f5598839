/*
 * Data-row model for a feed url, adding nothing to AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class SearchModel extends AbstractDataRowModel {

	public SearchModel(String url) {
		super(url);
	}
}
