/*
 * Data-row model for a feed url, all from AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class UpdatesModel extends AbstractDataRowModel {

	public UpdatesModel(String url) {
		super(url);
	}
}
