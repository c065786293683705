/*
 * Builds a bottom share menu as a PopupWindow. The ShareManager.ShareWhere value picks one of
 * three layouts and decides which share buttons get wired. Each wired button gets the popup as its
 * tag and the caller's click listener. The cancel button dismisses the popup, and so does a tap
 * above the menu panel. The caller supplies the listener and shows the popup; this class only
 * configures it.
 */
package com.rallevel.alrozo.other.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;

public class InviteFriendsPopupWindow extends PopupWindow {  
    
    /**
     * Root of the inflated layout. The touch listener reads the panel position from it, so it must
     * hold the layout chosen for the given ShareWhere.
     */
    View mMenuView;  
  
    private ImageButton ib_weixin,ib_weixin_circle,ib_contactors,ib_renren,ib_tengxun,ib_xinlang;  
    private Button btn_cancel;  
  
    @SuppressWarnings("deprecation")
	public InviteFriendsPopupWindow(Activity context,OnClickListener itemsOnClick,ShareManager.ShareWhere where) {  
        super(context);  
        LayoutInflater inflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
       
       // The comparison is on the getShareWhere() values, not the enum constants. Anything that is
       // neither red wallet nor friend bonus gets the third layout, which wires six share targets.
       if (where.getShareWhere().equals(ShareManager.ShareWhere.Form_Red_Wallet.getShareWhere())) {

	      mMenuView = inflater.inflate(R.layout.invte_friends_popup, null);

	} else if (where.getShareWhere().equals(ShareManager.ShareWhere.From_Friend_Bonuse.getShareWhere())) {
		mMenuView = inflater.inflate(R.layout.invte_friends_popup_06, null);
		
	}else {
		mMenuView = inflater.inflate(R.layout.invte_friends_popup_03, null);
		
	}
                
        ib_weixin = (ImageButton) mMenuView.findViewById(R.id.btn_weixin);  
        ib_weixin_circle = (ImageButton) mMenuView.findViewById(R.id.btn_weixin_circle);   
        
        
        // The popup itself is stored as the tag so the shared click listener can reach this window
        // from the clicked view.
        ib_weixin.setTag(this);
        ib_weixin_circle.setTag(this);
        
        ib_weixin.setOnClickListener(itemsOnClick);
        ib_weixin_circle.setOnClickListener(itemsOnClick);

        // Only the buttons present in the chosen layout are looked up and wired; the other button
        // fields stay null.
        if (where.getShareWhere().equals(ShareManager.ShareWhere.Form_Red_Wallet.getShareWhere())) {
            ib_contactors = (ImageButton) mMenuView.findViewById(R.id.btn_duanxin);   
            ib_contactors.setTag(this);
            ib_contactors.setOnClickListener(itemsOnClick);
        }else if (where.getShareWhere().equals(ShareManager.ShareWhere.From_Friend_Bonuse.getShareWhere())) {
        	ib_xinlang = (ImageButton) mMenuView.findViewById(R.id.btn_xinlang);  
        	ib_xinlang.setTag(this);
            ib_xinlang.setOnClickListener(itemsOnClick);
   	   }else {
        	
        	ib_renren = (ImageButton) mMenuView.findViewById(R.id.btn_renren); 
        	ib_tengxun = (ImageButton) mMenuView.findViewById(R.id.btn_tengxun);   
        	ib_xinlang = (ImageButton) mMenuView.findViewById(R.id.btn_xinlang);  
        	ib_contactors = (ImageButton) mMenuView.findViewById(R.id.btn_duanxin);  
        	
        	ib_renren.setTag(this);
        	ib_tengxun.setTag(this);
        	ib_xinlang.setTag(this);
        	ib_contactors.setTag(this);
        	
        	ib_renren.setOnClickListener(itemsOnClick);
            ib_tengxun.setOnClickListener(itemsOnClick);
            ib_xinlang.setOnClickListener(itemsOnClick);
            ib_contactors.setOnClickListener(itemsOnClick);
		}
      

       
        //取消按钮  
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel_btn);  
        //取消按钮  
        btn_cancel.setOnClickListener(new OnClickListener() {  
  
            public void onClick(View v) {  
                //销毁弹出框  
                dismiss();  
            }  
        });  
        //设置弹出窗体的View  
        this.setContentView(mMenuView);  
        //设置弹出窗体的宽  
        this.setWidth(LayoutParams.MATCH_PARENT);  
        //设置弹出窗体的高  
        this.setHeight(LayoutParams.WRAP_CONTENT);  
        //设置弹出窗体可点击  
        this.setFocusable(true);  
        //实例化一个ColorDrawable颜色为黑，半透明  
        ColorDrawable dw = new ColorDrawable(0xb0000000);  
        //设置弹出窗体的背景  
        this.setBackgroundDrawable(dw);  
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框  
        mMenuView.setOnTouchListener(new OnTouchListener() {  
              
            // Works in the content view's own coordinates: a release whose y lies above the top
            // edge of the menu panel counts as a tap on the dimmed area. Example: panel top 600,
            // release at y 250 dismisses; release at y 700 does not.
            public boolean onTouch(View v, MotionEvent event) 
            {  
                  
                int height = mMenuView.findViewById(R.id.ll_invte_firnds_popup).getTop(); 
                int y=(int) event.getY();  
                if(event.getAction()==MotionEvent.ACTION_UP){  
                    if(y<height){  
                        dismiss();  
                    }  
                }                 
                // Returning true consumes every touch on the content view, including taps inside
                // the panel that hit no button.
                return true;  
            }  
        });  
  
    }  
  
}
