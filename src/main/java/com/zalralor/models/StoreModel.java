/*
 * Data-row model for a feed url; behaviour lives in AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class StoreModel extends AbstractDataRowModel {

	public StoreModel(String url) {
		super(url);
	}
}
