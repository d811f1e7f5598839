/*
 * A feed model that reads its url's rows through AbstractDataRowModel unchanged.
 */
package com.zalralor.app_27663.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusSectionModel extends AbstractDataRowModel {

	public MenusSectionModel(String url) {
		super(url);
	}
}
