/*
 * A feed model that reads its url's rows through AbstractDataRowModel unchanged.
 */
package com.zalralor.app_27663.interactivemap;

import com.zalralor.framework.AbstractDataRowModel;

public class InteractiveMapModel extends AbstractDataRowModel {

	public InteractiveMapModel(String url) {
		super(url);
	}
}
