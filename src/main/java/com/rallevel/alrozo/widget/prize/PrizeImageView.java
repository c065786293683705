/*
 * Lays out one ImageView per prize in a ring over the wheel background. setPrizes adds a child for
 * each prize, choosing its drawable by words in the name, and sets everyAngle to 360 divided by
 * the prize count. onMeasure sizes the view from the background bitmap, capped to two thirds of
 * the screen width, and derives outterRadius. onLayout uses outterRadius both as the circle's
 * centre coordinate and to place each child on the ring. Children are appended on each call, so
 * calling setPrizes twice doubles them.
 */
package com.rallevel.alrozo.widget.prize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.rallevel.alrozo.R;

import java.util.Iterator;
import java.util.List;

/**
 * 转盘的奖品布局
 */
public class PrizeImageView extends ViewGroup {
	private int everyAngle;
	private int outterRadius,innerRadius;
	private int centerX,centerY;
	private static int ALL_CIRCLE_ANGLE = 360;
	private int prizePicWidth;
	private int prizePicHeight;
	private List<Prize> prizes;
	private Context context;

	public PrizeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	public PrizeImageView(Context context,AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor sets the wheel background, and the one-argument constructor also
		// leaves context unset.
		this.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_prize));
		this.context = context;
	}
	public void setPrizes(List<Prize> prizes) {
		this.prizes = prizes;
		for (Iterator<Prize> iterator = prizes.iterator(); iterator.hasNext();) {
			Prize prize = iterator.next();
			Log.e("TAG","name："+prize.getName());
			ImageView img = new ImageView(this.getContext());
			String name = prize.getName();
			// The checks are independent, so a name matching several words gets the image of the
			// last match, and an unmatched name leaves the child empty.
			if(name.contains("现金")){
				img.setImageResource(R.drawable.prize_money);
			}
			
			if(name.contains("话费20")){
				img.setImageResource(R.drawable.prize_20huafei);
			}
			
			if(name.contains("免息")){
				img.setImageResource(R.drawable.prize_mianxi);
			}
			
			if(name.contains("精美礼品")){
				img.setImageResource(R.drawable.prize_lipin);
			}
			
			if(name.contains("闪银水杯")){
				img.setImageResource(R.drawable.prize_cup);
			}
			if(name.contains("闪银水杯")){
				img.setImageResource(R.drawable.prize_cup);
			}
			if(name.contains("话费10")){
				img.setImageResource(R.drawable.prize_10huafei);
			}
			
			if(name.contains("积分")){
				img.setImageResource(R.drawable.prize_jifen);
			}
			this.addView(img);
		}
		// Integer division: 8 prizes give 45 and 7 give 51, and an empty list throws
		// ArithmeticException here.
		everyAngle = ALL_CIRCLE_ANGLE / prizes.size();
		invalidate();
	}
	
	public PrizeImageView(Context context) {
		super(context);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = this.getChildCount();
		for(int i=0;i<childCount;i++){
			View view = getChildAt(i);
			// For 8 prizes and outterRadius 360, child 0 sits at 180 degrees, where sin is 0 and
			// cos is -1, so cx is 0 and cy is -270. radiu is 300*sin(22.5)/3 = 38, giving left
			// 322, top 592, right 398 and bottom 668, centred below the middle. Later children
			// step by everyAngle towards the left side.
			int a = everyAngle*i+180;
			double pai = Math.toRadians(a);
			//奖项中心相对圆心的偏移
			int cx = (int) ((outterRadius/4*3)*Math.sin(pai));
			int cy = (int) ((outterRadius/4*3)*Math.cos(pai));
			int radiu = (int) ((outterRadius/6*5)*Math.sin(Math.toRadians(everyAngle/2))/3.f);
			int l1 = outterRadius + (cx-radiu);
			int t1 = outterRadius - (cy+radiu);
			int r1 = outterRadius + (cx+radiu);
			int b1 = outterRadius - (cy-radiu);
			Log.i("info", l1+" "+r1+" "+t1+" "+b1);
			//为每个奖项赋左上右下的坐标
			view.layout(l1, t1, r1, b1);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_prize);
		//获取背景图的宽高
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// On a 1080-wide screen a 900-pixel background reaches 720, so the view becomes 720 square
		// with outterRadius 360, while a small enough bitmap keeps its own, possibly unequal,
		// sizes.
		if(w>=getScreenWidth()/3*2||h>getScreenHeight()/3){
			w = getScreenWidth()/3*2;
			h = w;
		}
		outterRadius = w/2;
		innerRadius = outterRadius/3*2;
		prizePicWidth = outterRadius/4;
		prizePicHeight = outterRadius/4;
		super.onMeasure(MeasureSpec.makeMeasureSpec(w,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h,MeasureSpec.EXACTLY));
	}
	
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public int getScreenHeight() {
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
}
