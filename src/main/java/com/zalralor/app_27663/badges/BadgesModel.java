/*
 * A feed model that reads its url's rows through AbstractDataRowModel unchanged.
 */
package com.zalralor.app_27663.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesModel extends AbstractDataRowModel {

	public BadgesModel(String url) {
		super(url);
	}
}
