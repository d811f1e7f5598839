/*
 * A feed model that reads its url's rows through AbstractDataRowModel unchanged.
 */
package com.zalralor.app_27663.fanwall;

import com.zalralor.framework.AbstractDataRowModel;

public class CommentsModel extends AbstractDataRowModel {

	public CommentsModel(String url) {
		super(url);
	}
}
