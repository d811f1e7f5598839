/*
 * Data-row model for a feed url; AbstractDataRowModel does the work.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class LinksModel extends AbstractDataRowModel {

	public LinksModel(String url) {
		super(url);
	}
}
