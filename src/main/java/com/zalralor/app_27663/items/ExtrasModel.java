/*
 * Adds nothing to AbstractDataRowModel; constructing it fetches and parses the url's rows.
 */
package com.zalralor.app_27663.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ExtrasModel extends AbstractDataRowModel {

	public ExtrasModel(String url) {
		super(url);
	}
}
