/*
 * Adds nothing to AbstractDataRowModel; constructing it fetches and parses the url's rows.
 */
package com.zalralor.app_27663.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesPreviewModel extends AbstractDataRowModel {

	public BadgesPreviewModel(String url) {
		super(url);
	}
}
