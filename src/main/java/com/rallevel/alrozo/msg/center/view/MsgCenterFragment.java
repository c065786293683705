/*
 * Hosts the message-center list screen: initViews builds a MessageCenterModel with this fragment
 * as its observer, wraps it in an adapter, and hands the list to the model. Pull-to-refresh and
 * load-more from the RefreshListView call back here; these track the page number and ask the model
 * to load that page. The model reports back through handle, which switches between the list and
 * the empty-state image. The list starts hidden behind that image until a true result arrives.
 */
package com.rallevel.alrozo.msg.center.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.module.main.MainActivity;
import com.rallevel.alrozo.msg.center.adapter.MessageListViewAdapter;
import com.rallevel.alrozo.msg.center.model.MessageCenterModel;
import com.rallevel.alrozo.other.views.RefreshListView;

/**
 * 消息中心主界面
 */
public class MsgCenterFragment extends BaseFragment implements RefreshListView.IRefreshListViewListener, View.OnClickListener, MessageCenterModel.UserMsgCenterDataObserver {
    /**
     * Page index sent to the model: it starts at 1, is reset to 1 on refresh and is increased by
     * one before each load-more.
     */
    private int currentPage = 1;
    private RefreshListView listView;
    private MessageListViewAdapter messageListViewAdapter;
    private MessageCenterModel messageCenterModel;
    private ImageView tv_no_data;
    @Override
    protected int getLayoutResID() {
        return R.layout.layout_message_center_page;
    }

    @Override
    protected void initViews() {
        showLeftBtn(R.drawable.main_left_menu, this);
        // Must run before initListView, which sets this adapter on the list and passes the list to
        // the model; in the other order both fields would still be null.
        createModelRelativeAdapter();
        initListView();
    }

    private void createModelRelativeAdapter() {
        // Passing this registers the fragment as the data observer, so the model's results arrive
        // in handle.
        messageCenterModel=new MessageCenterModel(this);

        messageListViewAdapter=new MessageListViewAdapter(getActivity(),messageCenterModel);
    }

    private void initListView() {
        listView = (RefreshListView) findViewById(R.id.listView);
        listView.setRefreshListViewListener(this);
        listView.setAdapter(messageListViewAdapter);
        messageCenterModel.setListView(listView);
        tv_no_data = (ImageView) findViewById(R.id.tv_no_data);
        // The screen starts in the empty state until handle receives a true result.
        showNoDataImageView();
    }

    private void showNoDataImageView(){
        tv_no_data.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    protected String getTitleStr() {
        return "消息中心";
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        messageCenterModel.loadMessageData(currentPage);
    }

    @Override
    public void onLoadMore() {
        // Incremented before loading, so the first load-more after a refresh requests page 2;
        // nothing here rolls the counter back when handle reports false.
        currentPage ++;
        messageCenterModel.loadMessageData(currentPage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left title button, set up by showLeftBtn in initViews, toggles the host
            // activity's menu; the cast requires the fragment to sit in a MainActivity.
            case R.id.public_title_left_iv:
                ((MainActivity) getActivity()).toggle();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushInterface.getRegistrationID(getActivity());
    }

    @Override
    public void handle(boolean result) {
        // A false result shows the empty-state image and hides the list, even after earlier pages
        // have loaded; true reverses both.
        if(!result){
           showNoDataImageView();
        }else{
            listView.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        }
    }
}
