/*
 * Adds nothing to AbstractDataRowModel; constructing it fetches and parses the url's rows.
 */
package com.zalralor.app_27663.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusItemModel extends AbstractDataRowModel {

	public MenusItemModel(String url) {
		super(url);
	}
}
