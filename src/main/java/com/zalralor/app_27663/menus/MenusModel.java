/*
 * A feed model; constructing it fetches and parses the url's rows, adding nothing.
 */
package com.zalralor.app_27663.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusModel extends AbstractDataRowModel {

	public MenusModel(String url) {
		super(url);
	}
}
