/*
 * Fills the privilege grid from the privilege-count response. It shows or hides the unlock count,
 * rebuilds fragment.privilegeCounts from the list array, and attaches a new
 * CreditPrivilegeAdapter. Each array element holds a nested list object. That object supplies the
 * total, unlock and auth counts and an optional privilege object, which Gson turns into a one-item
 * privilege list.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;

import com.rallevel.alrozo.creditfile.adapter.CreditPrivilegeAdapter;
import com.rallevel.alrozo.creditfile.fetch.CreditDataCallback;
import com.rallevel.alrozo.other.api.creditfile.CreditPrivilegeCount;
import com.rallevel.alrozo.other.api.creditfile.PrivilegeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PrivilegeCountResponse implements CreditDataCallback{
	final CreditFileFragment fragment;

	PrivilegeCountResponse(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(JSONObject respJson) {
		int unlockCount = respJson.optInt("unLockCount");
		// A missing unLockCount reads as 0 and hides the text. INVISIBLE keeps its space in the
		// layout.
		if (unlockCount == 0) {
			fragment.unlockCountText.setVisibility(View.INVISIBLE);
		} else {
			fragment.unlockCountText.setText("(" + unlockCount + "项未解锁特权)");
		}

		// Clearing first stops entries from piling up, because this callback runs on every
		// onResume.
		if (fragment.privilegeCounts.size() > 0) {
			fragment.privilegeCounts.clear();
		}

		JSONArray json = respJson.optJSONArray("list");
		for (int i = 0; i < json.length(); i++) {
			CreditPrivilegeCount countBean = null;
			List<PrivilegeBean> list = new ArrayList<PrivilegeBean>();
			countBean = new CreditPrivilegeCount();
			PrivilegeBean privilegeBean = new PrivilegeBean();
			try {
				JSONObject json1 = json.getJSONObject(i);
				JSONObject jsonList = json1.optJSONObject("list");
				int totalCount = jsonList.optInt("totalCount");
				int unLockCount = jsonList.optInt("unLockCount");
				int authCount = jsonList.optInt("authCount");
				countBean.setAuthCount(authCount);
				countBean.setTotalCount(totalCount);
				countBean.setUnLockCount(unLockCount);
				JSONObject jsonPrivilege = jsonList
						.optJSONObject("privilege");
				// Without a privilege object, setPrivilege is never called.
				// PrivilegeItemClickListener returns early for such an item.
				if (jsonPrivilege != null) {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					privilegeBean = gson.fromJson(jsonPrivilege.toString(),
							PrivilegeBean.class);
					list.add(privilegeBean);
					countBean.setPrivilege(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Added even when reading the element failed, so each grid position matches the array
			// index it came from.
			fragment.privilegeCounts.add(countBean);
		}
		// A new adapter is built on every response instead of updating the old one.
		fragment.privilegeCountAdapter = new CreditPrivilegeAdapter(
				fragment.getActivity(), fragment.privilegeCounts);
		fragment.privilegeGrid.setAdapter(fragment.privilegeCountAdapter);
	}
}
