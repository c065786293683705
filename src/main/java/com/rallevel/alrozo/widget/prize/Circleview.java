/*
 * Draws a pointer bitmap, sized from the screen width, rotated about its own centre by Angel. A
 * timer task started in the constructor loops on the timer thread, adding 10 or 15 degrees every
 * 50 ms while stopRoter is false. On reaching a non-zero maxAngel it stops and calls the stop
 * callback. startForeverRotation and getRoterByPlace only set that target. A prize result from
 * WelfareActivity, or detaching from the window, ends the loop, and a result also snaps the
 * pointer to that prize's sector.
 */
package com.rallevel.alrozo.widget.prize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.module.welfare.WelfareActivity;
import com.rallevel.alrozo.other.logger.Logger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Circleview extends ImageView {
    private int prizeCount;
    private boolean bInitComplete = false;
    private Bitmap mHourBitmap;
	Thread thread;
	MyTimerTask task;  
	/**
	 * Starts true, so nothing turns until setStopRoter(false) is called.
	 */
	private boolean stopRoter = true;
	float Angel=0f; 
	Matrix matx = new Matrix();
	float maxAngel = 0f;
	int screnWidth = 0;
	private IStopCallback callback;
	
	private Bitmap prizeBitmap;
	public void setPrizeBitmap(Bitmap prizeBitmap) {
		this.prizeBitmap = prizeBitmap;
	}
	public void setPrizeCount(int prizeCount) {
		this.prizeCount = prizeCount;
	}
	public void init() {
		Bitmap bitmapBefore = BitmapFactory.decodeResource(getResources(),
				R.drawable.pg_prize_pointer);
		
		// Integer division runs first: screnWidth 1080 and a 180-pixel bitmap give 360*2/180/2 =
		// 2, a pointer one third of the screen wide.
		float scale = screnWidth / 3 * 2f / bitmapBefore.getWidth()/2;
		matx.postScale(scale, scale);
		
		mHourBitmap = Bitmap.createBitmap(bitmapBefore, 0, 0,
				bitmapBefore.getWidth(), bitmapBefore.getHeight(),
				matx, true);
		bInitComplete = true;
	}
	
	public Circleview(Context context,int screnWidth) {
		super(context);
		this.screnWidth = screnWidth;
		init();
		task = new MyTimerTask();
		timer.schedule(task, new Date());
	}
	public void  setRotate_degree(float a){
        Angel=a;
} 
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// init left a scale in matx, and resetting keeps rotations from piling up across draws.
		matx.reset();  
		canvas.drawColor(0); 
        if (bInitComplete) {
            // 创建画笔
			 Paint paint = new Paint();
			// 抗锯齿
             paint.setAntiAlias(true);
            // 位图过滤
             paint.setFilterBitmap(true);
            
             // 指针绕自身中心旋转
             matx.preRotate(Angel , mHourBitmap.getWidth() / 2, mHourBitmap.getHeight() / 2);
             canvas.drawBitmap(mHourBitmap, matx, paint);
   }
}

	private Timer timer = new Timer();
	public void startForeverRotation() {
		// Sets a target the loop will not reach in practice, so only a result or a stop ends the
		// spin.
		maxAngel = (float) Angel +Integer.MAX_VALUE;
    }
	private class MyTimerTask extends TimerTask{
        
        @Override
        public void run() {
            try {
            	IPrizeSelected prizecallback = new IPrizeSelected() {
					
					@Override
					public void doResult(int prizePosition) {
						// Setting isFlag ends the loop, and Angel jumps straight to the sector of
						// the 1-based position: position 3 of 8 gives 90 degrees.
						isFlag = true;
						timer.cancel();
		            	task = null;
						Angel = getRoteCenter (prizePosition-1);
			            postInvalidate();
					}
				};
				WelfareActivity.setPrizeSelectedCallback(prizecallback);
            	 while(true&&isFlag == false){

                	Logger.d("start");
            		if(stopRoter == true || isFlag == true) continue;
            		// Once a target is set and reached, the loop stops itself, clears the target
            		// and reports 0 to the callback.
            		if(maxAngel!=0f && Angel >= maxAngel){
            			setStopRoter(true);
            			maxAngel = 0;
		            	if(callback != null){
		            		callback.callback(0);
		            	}
            			continue;
            		}
                	synchronized(Circleview.class) { 	
	                	// Within the last full turn before the target the step drops from 15 to 10
	                	// degrees, so at 50 ms per step the speed falls from 300 to 200 degrees a
	                	// second.
	                	if(maxAngel-Angel<360f){
	                		setRotate_degree(Angel=Angel+10);
	                	}else{
	                		setRotate_degree(Angel=Angel+15);
	                	}
	                    postInvalidate();
	                	Thread.sleep(50);
                	}  
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
	volatile boolean isFlag = false;
   	
   	void getRoterByPlace(int place){
		float currentRoter = getCurrentRoter();
		float toRoter = getRoteCenter(place);
		float difRoter = currentRoter -toRoter;
		 // With 8 prizes, place 2 is 90 degrees. At a current angle of 30, difRoter is -60 and
		 // maxAngel is 450.
		 maxAngel = Angel + 360f -difRoter ;
	} 
	float getRoteCenter(int place){
		float tuanCount = prizeCount;
		float aperRoter = 360f/ tuanCount ; 
		float roter = place * aperRoter;
		return roter;
	}
	float getCurrentRoter (){
		int count = (int)Angel/360;
		if(count==0){
			return Angel;
		}else{
			return Angel - count *360;
		}
	}
	public boolean isStopRoter() {
		return stopRoter;
	}
	public void setStopRoter(boolean stopRoter) {
		this.stopRoter = stopRoter;
	}
	

	public void setCallback(IStopCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isFlag = true;
		timer.cancel();
	}

	public interface IPrizeSelected{
		void doResult(int prizePosotion);
	}
	public interface IStopCallback{
		void  callback(int Angle);
	}
}
