/*
 * A feed model; constructing it fetches and parses the url's rows, adding nothing.
 */
package com.zalralor.app_27663.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ItemsModel extends AbstractDataRowModel {

	public ItemsModel(String url) {
		super(url);
	}
}
