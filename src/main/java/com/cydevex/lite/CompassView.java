/*
 * Draws a compass dial that turns to the current heading, along with the heading and its opposite
 * as text, a level bubble driven by pitch and roll, a field-strength readout and a crosshair
 * toggle, and turns taps into actions. Values arrive through update(), which stores them and calls
 * invalidate so onDraw repaints. onDraw also records the button positions and view size that
 * onTouchEvent hit-tests, so taps only line up after a first draw. The static enterButton and
 * menuInputButton stop the sensor through the shared Compass and open a CompassDialog, using
 * static fields set by the constructor and update(). The crosshair state persists in the "Compass"
 * preferences.
 */
package com.cydevex.lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class CompassView extends View
{
	/**
	 * Field initializers run after the View superclass constructor, so getResources() is already
	 * usable while these bitmaps are decoded.
	 */
	Bitmap bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.img_compass); //original compass

	Bitmap OnButton=BitmapFactory.decodeResource(getResources(),R.drawable.on);
	Bitmap OffButton=BitmapFactory.decodeResource(getResources(),R.drawable.off);

	Bitmap ArrowUp=BitmapFactory.decodeResource(getResources(),R.drawable.arrowup);
	Bitmap ArrowDown=BitmapFactory.decodeResource(getResources(),R.drawable.arrowdown);
	Bitmap EnterButton=BitmapFactory.decodeResource(getResources(),R.drawable.enterbutton);

	Bitmap BubbleFrame=BitmapFactory.decodeResource(getResources(),R.drawable.bubbleframe);//level
	Bitmap Bubble=BitmapFactory.decodeResource(getResources(),R.drawable.bubble);//bubble

	Bitmap bitmapMenuInputButton=BitmapFactory.decodeResource(getResources(),R.drawable.handenter);

	/**
	 * Sizes cached by the last onDraw and reused by onTouchEvent to compute hit areas.
	 */
	int width,height;
	float touchX,touchY;
	/**
	 * Set in onDraw and read by onTouchEvent; they stay 0 until the view has been drawn once.
	 */
	int EnterButtonX,EnterButtonY;
	int ButtonX,ButtonY;
	/**
	 * 1 shows the red crosshair and the On image, 0 the Off image; loadPreferences sets it with a
	 * default of 1.
	 */
	int flag=0;
	int accuracystrX, accuracystrY;
	int compassSize;
	/**
	 * Static, so every instance and the static button handlers share one heading; update() may
	 * store a negative value, and onDraw adds 360 once to bring it into range.
	 */
	private static double direction;

	/**
	 * Pitch and roll feed the level bubble and the ±15 warning; mMagneticField picks the colour of
	 * the accuracy text.
	 */
	private double mroll,mpitch,mMagneticField;

	static Compass compass;
	static MainActivity mainActivity;
	static android.support.v4.app.FragmentManager Mainfm;

	/**
	 * The activity and compass go into static fields, so the most recently built view decides what
	 * the static handlers use.
	 */
	public CompassView(Context context, MainActivity activity, Compass compassInstance)
	{
		super(context);

		mainActivity=activity;
		compass=compassInstance;
		loadPreferences();
	}
	protected void onDraw(Canvas canvas)
	{
		Paint mPaint=new Paint();
		mPaint.setAntiAlias(true);
				
		width=this.getMeasuredWidth();
		height=this.getMeasuredHeight();
		int compassWidth=bitmap.getWidth();//compass image size
		
		//**********size of the compass**************
		float scale=(float)width/compassWidth*0.82f;
		// The dial is scaled to 82% of the view width, and the translate is in scaled units so the
		// dial ends up centred; e.g. width 1080, bitmap 900: scale 0.984, 1080/0.984-900 = 197.56,
		// cast to 197, /2 = 98. The bitmap is treated as square, so its width is also used for the
		// vertical offset.
		int xTranslate=(int)(width/scale-compassWidth)/2;
		int yTranslate=(int)(height/scale-compassWidth)/2;
		// Changes the static field itself, so the dialogs opened later also see the wrapped value.
		if(direction<0) direction=direction+360;
		// Negated so the dial turns against the heading; the int cast drops the fraction, e.g.
		// 45.7 becomes -45.
		int degrees=(int)-direction;
		
		// save/restore confine the scale, translate and rotate to the dial, so everything drawn
		// after it uses plain view pixels, and the rotate pivot is the bitmap centre in that
		// scaled space.
		canvas.save();
		canvas.scale(scale,scale);
		canvas.translate(xTranslate, yTranslate);
		
		//**********rotate around the center of the original image**************
		canvas.rotate(degrees,compassWidth/2,compassWidth/2);
		canvas.drawBitmap(bitmap,0f,0f,mPaint);			
		canvas.restore();
		
		//**********插針button, the ten cross**************
		ButtonX=width*3/100;
		// ButtonY is the baseline of the label text, and the On/Off image sits just below it.
		ButtonY=height*87/100;
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(width*5/100);
		canvas.drawText(getResources().getString(R.string.tencross), ButtonX, ButtonY, mPaint);
		if(flag==1)
		{
			// The image spans width/5 across and runs from width/50 to width/10 below the
			// baseline; e.g. width 1080 gives 216 px wide, from ButtonY+21 to ButtonY+108.
			canvas.drawBitmap(OnButton, null, new Rect(ButtonX,ButtonY+width/50, ButtonX+width/5, ButtonY+width/10),mPaint);
			mPaint.setColor(Color.RED);
			// Integer division, so views narrower than 300 px get width 0, which Paint draws as a
			// hairline.
			mPaint.setStrokeWidth(width/300);
			canvas.drawLine(width/2, 0, width/2, height, mPaint);
			canvas.drawLine(0, height/2, width, height/2, mPaint);			
		}
		if(flag==0)
		{
			canvas.drawBitmap(OffButton, null, new Rect(ButtonX,ButtonY+width/50, ButtonX+width/5, ButtonY+width/10),mPaint);			
		}
		
		//**********degree**************
		DecimalFormat nf=new DecimalFormat("0.0");
		Paint textPaint=new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(width/18);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Text is centred on width/2 because textPaint aligns to CENTER.
		canvas.drawText(nf.format(direction),width/2,(float)(height*0.1),textPaint);
		canvas.drawText(getResources().getString(R.string.face)+" "+DegreeToDirectionText(direction),width/2,(float)(height*0.05),textPaint);
		// The opposite bearing adds or subtracts 180 so it stays inside 0..360; e.g. 200 gives 20
		// and 30 gives 210.
		if(direction<180)
		{
			canvas.drawText(nf.format(direction+180),width/2,(float)(height*0.92),textPaint);
			canvas.drawText(getResources().getString(R.string.sit)+" "+DegreeToDirectionText(direction+180),width/2,(float)(height*0.97),textPaint);
		}
		else
		{
			canvas.drawText(nf.format(direction-180),width/2,(float)(height*0.92),textPaint);
			canvas.drawText(getResources().getString(R.string.sit)+" "+DegreeToDirectionText(direction-180),width/2,(float)(height*0.97),textPaint);
		}
		
		//**********arrow**************
		canvas.drawBitmap(ArrowUp, null, new Rect(width*44/100, height*13/100, width*55/100, height*20/100), mPaint);
		canvas.drawBitmap(ArrowDown, null, new Rect(width*45/100, height*80/100, width*56/100, height*87/100), mPaint);
		
		//**********enterbutton**************
		EnterButtonX=width*77/100;
		// The Enter button is a width/6 square, and onTouchEvent tests the same bounds, so the two
		// must change together.
		EnterButtonY=height*82/100;
		canvas.drawBitmap(EnterButton, null, new Rect(EnterButtonX, EnterButtonY, EnterButtonX+width/6, EnterButtonY+width/6),mPaint);
		
		//***************textdection***************
		textPaint.setColor(Color.RED);
		textPaint.setTextSize(width/27);
		// The warning shows when pitch or roll falls outside -15..15 inclusive.
		if(!(-15<=mpitch&&mpitch<=15&&-15<=mroll&&mroll<=15))
		{
			canvas.drawText(getResources().getString(R.string.plskeephorizontal), width*15/100,height*5/100,textPaint);	
		}
		
		//*************level*****************
		int LevelstrX1=width*7/100;
		// The bubble frame is a width/6 square placed at 7% of width and height.
		int LevelstrY1=height*7/100;
		int LevelstrX2=LevelstrX1+width/6;
		int LevelstrY2=LevelstrY1+width/6;
		canvas.drawBitmap(BubbleFrame, null, new Rect(LevelstrX1, LevelstrY1, LevelstrX2,LevelstrY2), mPaint);
		// The bubble moves left by the rounded roll and down by the rounded pitch, scaled by the
		// dial scale; e.g. roll 10, scale 0.984: 9.84, truncated to 9 px left.
		LevelstrX1=LevelstrX1-(int)(Math.round(mroll)*scale);
		LevelstrX2=LevelstrX2-(int)(Math.round(mroll)*scale);
		LevelstrY1=LevelstrY1+(int)(Math.round(mpitch)*scale);
		LevelstrY2=LevelstrY2+(int)(Math.round(mpitch)*scale);
		canvas.drawBitmap(Bubble, null, new Rect(LevelstrX1, LevelstrY1, LevelstrX2,LevelstrY2), mPaint);
		
		//*****************accuracy**************
		textPaint.setTextSize(width*4/100);
		accuracystrX=width*85/100;
		accuracystrY=height*15/100;
		// Below 15 the readout is white and otherwise red; both branches format to one decimal.
		if(mMagneticField<15)
		{
			textPaint.setColor(Color.WHITE);
			canvas.drawText(getResources().getString(R.string.accuracy)+nf.format(mMagneticField), accuracystrX, accuracystrY, textPaint);	
		}
		else
		{
			textPaint.setColor(Color.RED);
			canvas.drawText(getResources().getString(R.string.accuracy)+nf.format(mMagneticField), accuracystrX, accuracystrY, textPaint);	
		}		
		
		//*************inputbutton*****************	
		canvas.drawBitmap(bitmapMenuInputButton, null, new Rect(width*73/100, height*5/100, width*97/100, height*11/100), mPaint);
		
		// Still centre-aligned, so x = 85% is the middle of the input image drawn from 73% to 97%
		// width.
		textPaint.setColor(Color.BLACK);	
		textPaint.setTextSize(width*4/100);
		canvas.drawText(getResources().getString(R.string.handenter), width*85/100,height*9/100, textPaint);

	}	
	
	/**
	 * Stops the sensor, then opens the dialog with the heading moved into 0..360 and true as its
	 * flag. It needs compass, mainActivity and Mainfm already set by the constructor and update().
	 */
	public static void enterButton()
	{
		compass.OffSensor();
		if(direction<0)
		{
			CompassDialog dialog=new CompassDialog(direction+360,true,mainActivity,compass);
			dialog.show(Mainfm,"CompassDialog");				
		}
		else
		{
			CompassDialog dialog=new CompassDialog(direction,true,mainActivity,compass);
			dialog.show(Mainfm,"CompassDialog");
		}
	}
	
	/**
	 * Same as enterButton except that it passes false to CompassDialog.
	 */
	public static void menuInputButton()
	{
		compass.OffSensor();
		if(direction<0)
		{
			CompassDialog dialog=new CompassDialog(direction+360,false,mainActivity,compass);
			dialog.show(Mainfm,"CompassDialog");				
		}
		else
		{
			CompassDialog dialog=new CompassDialog(direction,false,mainActivity,compass);
			dialog.show(Mainfm,"CompassDialog");			
		}
	}
	
	/**
	 * Only ACTION_DOWN is acted on, and each area is tested independently, so a tap inside
	 * overlapping areas fires each of them.
	 */
	@Override 
	public boolean onTouchEvent(MotionEvent event)
	{
		touchX=event.getX();	
		touchY=event.getY();
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// These bounds match the drawn Enter square exactly, inclusive on every edge.
				if(touchX>=EnterButtonX&&touchX<=EnterButtonX+width/6&&touchY>=EnterButtonY&&touchY<=EnterButtonY+width/6)
				{	
					enterButton();
				}
				// The tap area is width/2 by width/8 from the label baseline, wider than the drawn
				// image, with strict bounds. The flag is saved at once, but nothing invalidates
				// here, so the crosshair changes on the next redraw.
				if(touchX>ButtonX&&touchX<ButtonX+width/2&&touchY>ButtonY&&touchY<ButtonY+width/8)
				{
					if(flag==1)
					{
					flag=0;
					}
					else
					{
					flag=1;	
					}
					savePreferences(flag);	
				}
				// The tap area (74-98% x, 7-12% y) is close to, but not the same as, the drawn
				// input image (73-97%, 5-11%).
				if(touchX>=width*74/100&&touchX<=width*98/100&&touchY>=height*7/100&&touchY<=height*12/100)
				{
					menuInputButton();
				}
				// The band just below, around the accuracy readout, opens an information dialog;
				// its OK listener is empty, so the button only dismisses it.
				if(touchX>=width*73/100&&touchX<=width*98/100&&touchY>=height*13/100&&touchY<=height*17/100)
				{
					new AlertDialog.Builder(mainActivity)
					.setTitle(R.string.angleaccuracy)  
					.setMessage(R.string.angleaccuracy_str)  
					.setPositiveButton(R.string.str_ok,new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialoginterface, int which)
						{
						}
					})  
					.setIcon(android.R.drawable.ic_menu_more)
					.show();
				}
			break;
		}
		return super.onTouchEvent(event);
	}

	
	//degree to direction text
    public String DegreeToDirectionText(double degree)
    {
    	// Splits the circle into eight 45° sectors centred on 0, 45, ..., 315, each cut into three
    	// parts: 22.5 to 7.5 before the centre, within ±7.5 of it, and 7.5 to 22.5 after. All
    	// bounds are strict, so values exactly on an edge such as 7.5, 22.5 or 352.5 match nothing
    	// and reach the accuracy string at the end.
    	if((360-22.5)<degree||degree<22.5)
    	{
        	// North is the only sector that wraps past 360, so its test uses OR; e.g. 355 takes
        	// the middle branch through 352.5 < degree.
        	if((360-22.5)<degree&&degree<(360-7.5))
        	{
        		return getResources().getString(R.string.sitSfaceNoneup);
        	}
        	else if((360-7.5)<degree||degree<7.5)
        	{
        		return getResources().getString(R.string.sitSfaceNtwoup);
        	}
        	else if(7.5<degree&&degree<22.5)
        	{
        		return getResources().getString(R.string.sitSfaceNthreeup);
        	}
    	}
    	
    	if(22.5<degree&&degree<(90-22.5))
    	{
    		if(22.5<degree&&degree<(45-7.5))
        	{
        		return getResources().getString(R.string.sitWSfaceENoneup);
        	}
        	else if((45-7.5)<degree&&degree<(45+7.5))
        	{
        		return getResources().getString(R.string.sitWSfaceENtwoup);
        	}
        	else if((45+7.5)<degree&&degree<(90-22.5))
        	{
        		return getResources().getString(R.string.sitWSfaceENthreeup);
        	}
    	}	
    	
    	// Example: 100 lies between 67.5 and 112.5, misses the 82.5..97.5 middle part and lands in
    	// the third branch.
    	if((90-22.5)<degree&&degree<(90+22.5))
    	{
    		if((90-22.5)<degree&&degree<(90-7.5))
        	{
        		return getResources().getString(R.string.sitWfaceEoneup);
        	}
        	else if((90-7.5)<degree&&degree<(90+7.5))
        	{
        		return getResources().getString(R.string.sitWfaceEtwoup);
        	}
        	else if((90+7.5)<degree&&degree<(90+22.5))
        	{
        		return getResources().getString(R.string.sitWfaceEthreeup);
        	}    		
    	}	
    	
    	if((90+22.5)<degree&&degree<(180-22.5))
    	{
    		if((90+22.5)<degree&&degree<(135-7.5))
        	{
        		return getResources().getString(R.string.sitWNfaceESoneup);
        	}
        	else if((135-7.5)<degree&&degree<(135+7.5))
        	{
        		return getResources().getString(R.string.sitWNfaceEStwoup);
        	}
        	else if((135+7.5)<degree&&degree<(180-22.5))
        	{
        		return getResources().getString(R.string.sitWNfaceESthreeup);
        	}    		
    	}	
    	
    	if((180-22.5)<degree&&degree<(180+22.5))
    	{
    		if((180-22.5)<degree&&degree<(180-7.5))
        	{
        		return getResources().getString(R.string.sitNfaceSoneup);
        	}
        	else if((180-7.5)<degree&&degree<(180+7.5))
        	{
        		return getResources().getString(R.string.sitNfaceStwoup);
        	}
        	else if((180+7.5)<degree&&degree<(180+22.5))
        	{
        		return getResources().getString(R.string.sitNfaceSthreeup);
        	}    		
    	}	
    	
    	if((180+22.5)<degree&&degree<(270-22.5))
    	{
    		if((180+22.5)<degree&&degree<(225-7.5))
        	{
        		return getResources().getString(R.string.sitENfaceWSoneup);
        	}
        	else if((225-7.5)<degree&&degree<(225+7.5))
        	{
        		return getResources().getString(R.string.sitENfaceWStwoup);
        	}
        	else if((225+7.5)<degree&&degree<(270-22.5))
        	{
        		return getResources().getString(R.string.sitENfaceWSthreeup);
        	}    		
    	}	
    	
    	if((270-22.5)<degree&&degree<(270+22.5))
    	{
    		if((270-22.5)<degree&&degree<(270-7.5))
        	{
        		return getResources().getString(R.string.sitEfaceWoneup);
        	}
        	else if((270-7.5)<degree&&degree<(270+7.5))
        	{
        		return getResources().getString(R.string.sitEfaceWtwoup);
        	}
        	else if((270+7.5)<degree&&degree<(270+22.5))
        	{
        		return getResources().getString(R.string.sitEfaceWthreeup);
        	}    		
    	}	
    	
    	if((270+22.5)<degree&&degree<(360-22.5))
    	{
    		if((270+22.5)<degree&&degree<(315-7.5))
        	{
        		return getResources().getString(R.string.sitESfaceWNoneup);
        	}
        	else if((315-7.5)<degree&&degree<(315+7.5))
        	{
        		return getResources().getString(R.string.sitESfaceWNtwoup);
        	}
        	else if((315+7.5)<degree&&degree<(360-22.5))
        	{
        		return getResources().getString(R.string.sitESfaceWNthreeup);
        	}    		
    	}
    	// Fallback for values that fall on an edge or lie outside every sector.
    	return getResources().getString(R.string.accuracy);     		
    }
	
	
	//**********saved data**************
	public void savePreferences(int value)
	{
		// Mode 0 is a private preferences file, and commit writes it synchronously before
		// returning.
		SharedPreferences pref =mainActivity.getSharedPreferences("Compass", 0); 
		pref.edit().putInt("flag", value).commit();	
	}
	public void loadPreferences()
	{
		SharedPreferences pref=mainActivity.getSharedPreferences("Compass",0);
		// A default of 1 shows the crosshair until the user turns it off.
		flag=pref.getInt("flag",1);	
	}

	//**********get value**************
	public void update(double dir, double pitch,double roll ,double magneticField, android.support.v4.app.FragmentManager fm)
	{
		// The heading is stored raw, and onDraw normalizes it. The fragment manager is kept for
		// the dialogs, and invalidate, which must run on the UI thread, schedules the repaint.
		direction=dir;
		mpitch=pitch;
		mroll=roll;
		Mainfm=fm;
		mMagneticField=magneticField;
		invalidate();		
	}
}
