/*
 * Fragment that inflates one of two pages, chosen by its int "arg" argument: 1 gives the
 * registered page, any other value the unregistered page.
 */
package com.rallevel.alrozo.module.achievement.learningnetwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallevel.alrozo.R;

public class ItemFragment extends Fragment {
	private int position;
	private View view=null;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Arguments must be set before the fragment is created; otherwise getArguments returns
		// null and this call fails.
		position = this.getArguments().getInt("arg");
		if(position==1){
			view = inflater.inflate(R.layout.layout_xueli_register_page, container, false);
		}else{
			view = inflater.inflate(R.layout.layout_xueli_unregister_page, container, false);
			
		}
		return view;
	}

}
