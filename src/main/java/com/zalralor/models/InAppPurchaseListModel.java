/*
 * Data-row model for a feed url, built entirely on AbstractDataRowModel.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class InAppPurchaseListModel extends AbstractDataRowModel {

	public InAppPurchaseListModel(String url) {
		super(url);
	}
}
