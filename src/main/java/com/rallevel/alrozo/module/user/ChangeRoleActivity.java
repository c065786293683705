/*
 * Shows one role panel at a time for the role-change screen. After the base setup, the five panels
 * are looked up and the student panel is shown first. Each status change from the base class then
 * swaps the visible panel. The owner panel always brings the shop panel with it.
 */
package com.rallevel.alrozo.module.user;

import android.view.View;

import com.rallevel.alrozo.R;

public class ChangeRoleActivity extends ChangeRoleBaseActivity {
	private View studentV, staffV, bossV,ownerV,shopV;

	@Override
	protected void initViews() {
		super.initViews();
		initStatusView();
		initStudentView();
		initStaffView();
		initBossView();
		initOwnerView();
		initShopView();
		
		studentV = findViewById(R.id.change_role_student_v);
		staffV = findViewById(R.id.change_role_staff_v);
		bossV = findViewById(R.id.change_role_boss_v);
		ownerV = findViewById(R.id.change_role_owner_v);
		shopV = findViewById(R.id.change_role_shop_v);
		
		showView(studentV);
	}

	private void showView(View view) {
		studentV.setVisibility(View.GONE);
		staffV.setVisibility(View.GONE);
		bossV.setVisibility(View.GONE);
		ownerV.setVisibility(View.GONE);
		shopV.setVisibility(View.GONE);

		view.setVisibility(View.VISIBLE);
		// The shop panel has no status case of its own, so it becomes visible only alongside the
		// owner panel.
		if(view == ownerV) shopV.setVisibility(View.VISIBLE);
		
	}

	@Override
	protected void onChangeStatus(OCCUPATION s) {
		super.onChangeStatus(s);
		switch (s) {
		case STUDENT:
			showView(studentV);
			break;
		case STAFF:
			showView(staffV);
			break;
		case BOSS:
			showView(bossV);
			break;
		case OWNERS:
			showView(ownerV);
			break;
		// Any other status leaves the current panel showing.
		default:
			break;
		}

	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_change_role;
	}

	@Override
	protected String getTitleStr() {
		return "更改角色";
	}


}
