/*
 * Shows the customer's saved bank cards in a non-cancelable dialog with a close icon and an add
 * row. The list passed to the constructor feeds a BankCardAdapter, and the same list is indexed on
 * a tap to hand the chosen card to the listener. Each action dismisses the dialog first and only
 * then notifies the listener, if one is set.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.adapter.BankCardAdapter;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HBankInfoDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {


	private Dialog dialog;
	private View view;
	private ListView listView;
	private List<BankInfo.CustomerCardList> cardList;
	/**
	 * The framework rebuilds fragments through the no-argument constructor, which starts with an
	 * empty list, so a restored dialog shows no cards.
	 */
	public HBankInfoDialog() {
		this(new ArrayList<BankInfo.CustomerCardList>());
	}

	public HBankInfoDialog(List<BankInfo.CustomerCardList> cardList) {
		this.cardList = cardList;
	}

	private HBankInfoListener listener;

    /**
     * Runs from onCreateDialog after the layout is inflated; it binds the adapter and routes both
     * the close icon and the add row to onClick.
     */
    private void initViews(View rootView) {
        ImageView close = (ImageView) rootView.findViewById(R.id.imageView_close);
        listView = (ListView) rootView.findViewById(R.id.listView_h_back_info);
        RelativeLayout addLayout = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_add);
        listView.setAdapter(new BankCardAdapter(cardList, getActivity()));
        close.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        listView.setVerticalScrollBarEnabled(false);
         listView.setOnItemClickListener(this);
    }

	public void setListener(HBankInfoListener listener) {
		this.listener = listener;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.imageView_close:
			dismiss();
			break;
		case R.id.relativeLayout_add:
			dismiss();
			if(listener != null) {
				listener.onAddClickListener();
			}
			break;
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(getActivity(), R.style.dialog);
		 LayoutInflater inflater = getActivity().getLayoutInflater(); 
          view = inflater.inflate(R.layout.dialog_h_bank_info, null);
         dialog.setContentView(view);
         // The back key and outside touches don't close the dialog, which leaves the close icon,
         // the add row and a card tap as the on-screen ways out.
         dialog.setCancelable(false); 
         dialog.setCanceledOnTouchOutside(false);
         initViews(view);
		return dialog;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Fragment's default returns null here, so the dialog built in onCreateDialog supplies all
		// the content.
		return super.onCreateView(inflater, container, savedInstanceState);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {

		dismiss();
		
		if(listener != null){
			listener.onBankListItemClick(cardList.get(position));
		}
	}
}
