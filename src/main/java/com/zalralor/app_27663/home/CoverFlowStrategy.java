/*
 * Shows home rows in a CoverFlow widget that is hidden until init makes it visible. The adapter
 * reads each row's image under the K_IMG key. Selecting an item shows its caption in the title
 * view. Clicking an item goes to the inherited onItemClick. init uses findViewById, so the
 * activity's layout must already be set.
 */
package com.zalralor.app_27663.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalralor.app_27663.R;
import com.zalralor.coverflow.CoverFlow;
import com.zalralor.coverflow.SimpleCoverFlowAdapter;
import com.zalralor.events.OnItemSelectedAdapter;
import com.zalralor.helpers.Keys;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;

import java.util.List;

class CoverFlowStrategy extends AbstractHomeStrategy {
	final static String TAG = CoverFlowStrategy.class.getName();
	private CoverFlow coverFlow;
	private SimpleCoverFlowAdapter coverflowAdapter;
	private TextView title;


	CoverFlowStrategy(FragmentActivity home, List<DataRow> data) {
		super(home, data);
	}


	@Override
	public void init() {
		coverFlow = (CoverFlow) home.findViewById(R.id.coverflow);
		coverFlow.setVisibility(View.VISIBLE);
		coverflowAdapter = new SimpleCoverFlowAdapter(home, Keys.get(R.string.K_IMG));
		ViewBuilder.coverFlow(coverFlow, coverflowAdapter, null, new OnCoverFlowSelectedListener());
		title = (TextView) home.findViewById(R.id.title);
		ViewBuilder.coverFlowTitleText(title);
		// The adapter receives the same list the handlers index, so a position means the same row
		// in the select and click callbacks.
		coverflowAdapter.setItems(data);
		// Registers this strategy as the click listener, which sends clicks to the inherited
		// onItemClick.
		coverFlow.setOnItemClickListener(this);
	}


	private class OnCoverFlowSelectedListener extends OnItemSelectedAdapter {

		@Override
		public void onItemSelected(@SuppressWarnings("rawtypes") AdapterView parent, View view, int position, long id) {
			// When the caption is empty, the title is set to GONE, so it takes no space instead of
			// showing stale text.
			String val = data.get(position).getValue(R.string.K_CAPTION);
			if (!Utils.isEmpty(val)) {
				title.setText(val);
				title.setVisibility(View.VISIBLE);
			}
			else {
				title.setVisibility(View.GONE);
			}
		}
	}
}
