/*
 * A Fragment that only inflates fragment_integral_we_record, passing false so the fragment
 * manager, not the inflater, attaches the view to the container.
 */
package com.rallevel.alrozo.module.integral.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallevel.alrozo.R;

public class IntegralRecord extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_integral_we_record, container, false);

		return view;
	}

}
