/*
 * Draws a row of at most seven page dots and shows the current page as a wider rounded bar.
 * Callers first set the page count with setNumPages, which fixes how many dots exist and whether
 * the row animates. They then report each page change through setActiveIndex, which turns the page
 * number into a dot position through moveFirst, moveNext, movePrevious or moveLast. With more than
 * seven pages the highlight stops at the second and sixth dots and the whole view plays a short
 * slide instead, so the dots act as a window over the pages.
 */
package com.valderix.core.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;

public class PageIndicator extends View {
	private Paint mDotPaint;
	/**
	 * Number of dots drawn: the page count, capped at seven.
	 */
	private int mMaxDots=0;
	private int mMaxPages = 0;
	private Paint mActiveDotPaint;
	private int mCellSize;
	/**
	 * One-based dot position; onDraw highlights dot i only when i equals this value, so 0
	 * highlights nothing.
	 */
	private int mActiveIndex=0;
	private int mDotSize=5;
	/**
	 * True only when there are more pages than dots, which turns on the slide at the window edges.
	 */
	boolean isAnimation=false;
	/**
	 * Set by setNumPages so that the next setActiveIndex places the highlight directly instead of
	 * stepping from the previous page.
	 */
	boolean isFirst = false;
    /**
     * One-based page number from the previous setActiveIndex call, used to tell the direction of
     * the next step.
     */
    int mPrevIndex=0;
	Context mContext;
	 public void moveNext()
	    {
		 // Animation on means seven dots, so a step past dot 6 keeps dot 6 lit and slides the
		 // view; going from page 6 to 7 of 10 leaves dot 6 highlighted.
		 if(mActiveIndex==6 &&isAnimation){
			 setStartRightAnimation();	
		 }
		 else
	        mActiveIndex++;
		 invalidate();
	    }
	 public void moveLast() {
		 mActiveIndex=mMaxDots;
		 invalidate();
	}
	 /**
	  * Takes a size in dp and stores it in pixels, like setCellSize.
	  */
	 public void setDotSize(int dotSize) {
			this.mDotSize = Utils.dipToPix(this.mContext.getResources(), dotSize);
		 }
	 public void moveFirst() {
		    mActiveIndex = 1;
		    invalidate();
	 }
	 
	 /**
	  * Takes a zero-based page and makes it one-based, so it can be compared with mMaxPages and
	  * mPrevIndex.
	  */
	 public void setActiveIndex(int pageIndex){
		pageIndex=pageIndex+1;
		if(isFirst){
			isFirst=false;
			// On the first call, the last page lights the last dot and a page below the dot count
			// lights its own dot. Any other page lights the second-to-last dot, so page 9 of 10
			// lights dot 6.
			if(pageIndex==mMaxPages)
				moveLast();
			else if(pageIndex<mMaxDots)
			mActiveIndex=pageIndex;
			else if(pageIndex>=mMaxDots)
				mActiveIndex=mMaxDots-1;
			
			invalidate();
		}
		else{
		// Later calls step one dot by direction, but the first and last pages snap to the ends; an
		// unchanged page moves nothing.
		if(pageIndex==1)
			moveFirst();
		else if(pageIndex==mMaxPages)
			moveLast();
		else if (mPrevIndex<pageIndex)
			moveNext();
		else if (mPrevIndex>pageIndex)
			movePrevious();
		}
		mPrevIndex=pageIndex;
	 }
	 
	 public void movePrevious() {
		
		 // Mirror of moveNext: at dot 2, with animation on, the highlight stays put and the view
		 // slides from the left.
		 if(mActiveIndex==2&&isAnimation)
			  setStartLeftAnimation();
		 else
		 mActiveIndex--;
		    invalidate();
	 }
	   public void setCellSize(int cellSize) {
		        this.mCellSize = Utils.dipToPix(this.mContext.getResources(), cellSize);
	   }

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		initPaints();
	}
	
	private void initPaints() {
        mDotPaint = new Paint();
        mDotPaint.setColor(getResources().getColor(R.color.inactive_dot_color));
        mDotPaint.setAntiAlias(true);
        mActiveDotPaint = new Paint();
        mActiveDotPaint.setColor(getResources().getColor(R.color.active_dot));
        mActiveDotPaint.setAntiAlias(true);
        // Defaults of 11 dp cells with 6 dp dots.
        mCellSize = Utils.dipToPix(mContext.getResources(), 11.0f);
        mDotSize=Utils.dipToPix(mContext.getResources(), 6.0f);
	}
	public void setActiveDotColor(int color) {
        mActiveDotPaint.setColor(color);
    }
	
	public void setInactiveDotColor(int color) {
        mDotPaint.setColor(color); 
    }
	private int getActivePage() {
		
    	return mActiveIndex;
        }
	/**
	 * Each new page count arms isFirst again; more than seven pages caps the dots at seven and
	 * turns on the edge animation.
	 */
	public void setNumPages(int count){
		isFirst=true;
		mMaxPages = count;
		if(count<=7)
		{
		mMaxDots=count;
		isAnimation=false;
		}
		else{
			mMaxDots=7;
			isAnimation=true;
       }
     }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 int measuredWidth = measureWidth(widthMeasureSpec);
	    int measuredHeight = measureHeight(heightMeasureSpec);
	      setMeasuredDimension(measuredWidth, measuredHeight);
	}
	  private int measureWidth(int measureSpec) {
	        int specMode = MeasureSpec.getMode(measureSpec);
	        int specSize = MeasureSpec.getSize(measureSpec);
	        int result;
	        // EXACTLY takes the parent's size; otherwise the width is one cell per dot, capped
	        // under AT_MOST, so seven 11 dp cells give 77 dp.
	        if (specMode == MeasureSpec.EXACTLY) {
	            result = specSize;
	        } else {
	            result = mMaxDots * mCellSize;
	            if (specMode == MeasureSpec.AT_MOST) {
	                result = Math.min(result, specSize);
	            }
	        }
	        return result;
	    }
	  private int measureHeight(int measureSpec) {
	        int specMode = MeasureSpec.getMode(measureSpec);
	        int specSize = MeasureSpec.getSize(measureSpec);
	        int result;
	        if (specMode == MeasureSpec.EXACTLY) {
	            result = specSize;
	        } else {
	            // Natural height is a single cell, since the dots sit in one row.
	            result = mCellSize;
	            if (specMode == MeasureSpec.AT_MOST) {
	                result = Math.min(result, specSize);
	            }
	        }
	        return result;
	    }
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        int nbPages = mMaxDots;
        int left = 0;
        // Centres the dot in its cell: with 11 and 6 pixel sizes, integer division gives (11 - 6)
        // / 2 = 2.
        int cellPadding = (mCellSize - mDotSize) / 2;
        int activePage = getActivePage();
        for (int i = 1; i <= nbPages; i++) {
		// Square box of mDotSize inside the current cell, used for an inactive dot.
		RectF oval = new RectF(left + cellPadding, cellPadding, mDotSize
               + (left + cellPadding), cellPadding + mDotSize);
       
		// The active dot is drawn as a wider rounded rectangle
		RectF rectFun = new RectF(left + cellPadding - 5, cellPadding,
	               mDotSize + (left + cellPadding)+5, cellPadding + mDotSize);
		
			// The active bar reaches 5 px past the dot on each side, with corner radius 7.
			if (i == activePage) {
				canvas.drawRoundRect(rectFun, 7, 7, mActiveDotPaint);
	        	
	        }else{
	        	
			canvas.drawOval(oval, mDotPaint);
	        }
            // Each dot takes one cell, so dot i starts at (i - 1) * mCellSize.
            left += mCellSize;
	    }
	}
	
	public void setStartLeftAnimation() {
		startAnimation(inLeftAnimation());
	}
	public void setStartRightAnimation() {
		startAnimation(inRightAnimation());
	}
	Animation inRightAnimation() {
		// Slides the view from 20 px right of its place back to it over 400 ms, with no vertical
		// move; the view's layout position is not changed.
		Animation inRight = new TranslateAnimation(
		Animation.ABSOLUTE, 20,
		Animation.ABSOLUTE, -0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f);
		inRight.setDuration(400);
		inRight.setInterpolator(new AccelerateInterpolator());
		return inRight;
	}
	Animation inLeftAnimation() {
		// Same slide as inRightAnimation but starting 20 px to the left.
		Animation outLeft = new TranslateAnimation(
		Animation.ABSOLUTE, -20,
		Animation.ABSOLUTE, 0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f);
		outLeft.setDuration(400);
		outLeft.setInterpolator(new AccelerateInterpolator());
		return outLeft;
	}
}
