/*
 * Adds nothing to AbstractDataRowModel; constructing it fetches and parses the url's rows.
 */
package com.zalralor.app_27663.music;

import com.zalralor.framework.AbstractDataRowModel;

public class DiscographyModel extends AbstractDataRowModel {

	public DiscographyModel(String url) {
		super(url);
	}
}
