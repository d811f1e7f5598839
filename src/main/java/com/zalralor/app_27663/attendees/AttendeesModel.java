/*
 * A feed model; constructing it fetches and parses the url's rows, adding nothing.
 */
package com.zalralor.app_27663.attendees;

import com.zalralor.framework.AbstractDataRowModel;

public class AttendeesModel extends AbstractDataRowModel {

	public AttendeesModel(String url) {
		super(url);
	}
}
