/*
 * Passes its URL unchanged to AbstractDataRowModel and adds no state or behavior of its own.
 */
package com.zalralor.app_27663.goldenticket;

import com.zalralor.framework.AbstractDataRowModel;

public class GoldenTicketModel extends AbstractDataRowModel {

	public GoldenTicketModel(String url) {
		super(url);
	}
}
