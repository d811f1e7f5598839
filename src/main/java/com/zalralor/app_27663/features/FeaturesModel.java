/*
 * Adds nothing to AbstractDataRowModel; constructing it fetches and parses the url's rows.
 */
package com.zalralor.app_27663.features;

import com.zalralor.framework.AbstractDataRowModel;

public class FeaturesModel extends AbstractDataRowModel {

	public FeaturesModel(String url) {
		super(url);
	}
}
