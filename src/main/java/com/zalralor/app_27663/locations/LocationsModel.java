/*
 * A feed model that reads its url's rows through AbstractDataRowModel unchanged.
 */
package com.zalralor.app_27663.locations;

import com.zalralor.framework.AbstractDataRowModel;

public class LocationsModel extends AbstractDataRowModel {

	public LocationsModel(String url) {
		super(url);
	}
}
