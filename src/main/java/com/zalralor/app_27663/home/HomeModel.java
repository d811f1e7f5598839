/*
 * A feed model; constructing it fetches and parses the url's rows, adding nothing.
 */
package com.zalralor.app_27663.home;

import com.zalralor.framework.AbstractDataRowModel;

public class HomeModel extends AbstractDataRowModel {

	public HomeModel(String url) {
		super(url);
	}
}
