/*
 * A feed model; constructing it fetches and parses the url's rows, adding nothing.
 */
package com.zalralor.app_27663.categories;

import com.zalralor.framework.AbstractDataRowModel;

public class CategoriesModel extends AbstractDataRowModel {

	public CategoriesModel(String url) {
		super(url);
	}
}
