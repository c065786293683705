/*
 * Loads message center pages over HTTP, decodes them with Gson and keeps the merged messages in a
 * static list shared by every instance. On success the handler checks the success flag, updates
 * the RefreshListView's load-more state, replaces the list for page 1 or appends later pages, then
 * drops messages whose type is above 15. Each success callback ends by calling the update
 * listener. Network failures stop the list's indicators and tell the observer whether messages
 * remain.
 */
package com.rallevel.alrozo.msg.center.model;

import android.os.Handler;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.msg.center.data.MessageCenterData;
import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;
import com.rallevel.alrozo.msg.center.data.MessageCenterList;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.views.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterModel {
	
	private MessageCenterModelDataUpdateListener updateListener;
	private UserMsgCenterDataObserver userMsgCenterDataObserver;
	
	private RefreshListView listView ;
	
	/**
	 * Static, so every model, and the adapter reading getAllItems, sees this same list.
	 */
	public static ArrayList<MessageCenterItemInfo> items = new ArrayList<MessageCenterItemInfo>();
	public static int PAGESIZE=10;
	
	private Handler handler;
	
	public MessageCenterModel(UserMsgCenterDataObserver observer) {
		super();
		userMsgCenterDataObserver = observer;
		handler = new Handler();
		// Page 1 is requested as soon as the model exists; the response callbacks use listView, so
		// setListView needs to be called before that response is handled.
		loadMessageData(1);
	}
	
	public List<MessageCenterItemInfo> getAllItems()
	{
		return items;
	}
	
	public void clearAllItems(){
		if(items !=null){
			items.clear();
		}
	}

	public MessageCenterModelDataUpdateListener getUpdateListener() {
		return updateListener;
	}

	public void setUpdateListener(
			MessageCenterModelDataUpdateListener updateListener) {
		this.updateListener = updateListener;
	}
	
	public void loadMessageData(final int currentPage)
	{
		HttpRequest request = AppRequestFactory.createMessageCenterReq(currentPage ,PAGESIZE);
		request.setResponseHandler(new ResponseHandler () {
			@Override
			public void onStart() {
				super.onStart();
			}
			
			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);					
				Logger.e("message center :"+result);
				
				Gson gson = new Gson();
				
				try {
					MessageCenterData messageCenterData =gson.fromJson(String.valueOf(result), MessageCenterData.class);
					// Anything but a decoded object with successful == 1 skips the merge but still
					// reaches the update listener below.
					if(messageCenterData != null && messageCenterData.getSuccessful()==1){
						MessageCenterList messageCenterList =  messageCenterData.getData();
						if(messageCenterList != null){
							ArrayList<MessageCenterItemInfo> listData = messageCenterList.getList();
							
							whenPageEqualsTotalPage(messageCenterList);
							
							if(listData != null && listData.size() >0){
								if (userMsgCenterDataObserver != null) {
									userMsgCenterDataObserver.handle(true);
								}
								// Page 1 replaces the list; later pages append. For example, page
								// 1 with 10 messages leaves 10 items, then page 2 with 4 leaves
								// 14.
								if(currentPage == 1){									
									listView.stopRefresh();
									clearAllItems();
									items.addAll(listData);
									clearTypeB15(listData);
								}else{
									items.addAll(listData);
									clearTypeB15(listData);
								}
								
								// Reached when the filter removed everything, e.g. page 1 holding
								// only type 16 messages; the observer then gets true followed by
								// false.
								if (items.size() == 0 && userMsgCenterDataObserver !=null) {
									userMsgCenterDataObserver.handle(false);
								}
							}else{
								if (userMsgCenterDataObserver != null) {									
									userMsgCenterDataObserver.handle(false);
								}
							}
						}

					}
				} catch (Exception e) {
						e.printStackTrace();			
				}
				
				if(updateListener != null)
				{
					updateListener.onDataUpdate();
				}
			}
			
			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				stopLoadingOnError();
				
			}
			
			@Override
			public void onBadConnected() {
				super.onBadConnected();
				stopLoadingOnError();
				
			}
		});
		
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	
    public interface MessageCenterModelDataUpdateListener
    {
    	void onDataUpdate();
    }
    
    public interface UserMsgCenterDataObserver{
    	void handle(boolean flag);
    }
	/**
	 * Removes the items of the given page whose type is above 15 from the shown items.
	 * @param listData
	 */
	private void clearTypeB15(ArrayList<MessageCenterItemInfo> listData) {
		
		for(int index = 0;index<listData.size();index++){
			MessageCenterItemInfo info = listData.get(index);
			// remove(Object) drops the first equal entry, so a page with types 3, 16 and 5 leaves
			// the 3 and 5 in the list.
			if(info.getType()>15){
				items.remove(info);
			}
		}
	}
	
	private void whenPageEqualsTotalPage(MessageCenterList messageCenterList) {
		int page = messageCenterList.getPage(); //当前第几页
		int totalPage = messageCenterList.getTotalPage();

		// Equal page numbers hide and disable load more; otherwise refresh stops and load more is
		// enabled. Page 3 of 3 loses the footer, page 2 of 3 keeps it.
		if (totalPage == page) {

			handler.post(new Runnable() {
				@Override
				public void run() {
					listView.setLoadMoreViewVisible(false);
					listView.stopLoadMore();
					listView.setPullLoadEnable(false);
				}
			});

		} else {
			handler.post(new Runnable() {

				@Override
				public void run() {
					listView.stopRefresh();
					listView.setPullLoadEnable(true);
				}
			});
		}
	}

	public void setListView(RefreshListView listView) {
		this.listView = listView;
	}

	private void stopLoadingOnError() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listView.stopRefresh();
				listView.stopLoadMore();
			}
		});
		if (userMsgCenterDataObserver != null) {
			// Reports true while earlier pages remain in the list, since a failed load leaves
			// items unchanged.
			userMsgCenterDataObserver.handle(items.size() > 0);
		}
	}
}
