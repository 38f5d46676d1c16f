/*
 * Wraps MotionLayout so that it registers itself as its own transition listener during
 * construction. It forwards only the start and completion events to an optional
 * MyTransitionListener set through setUpTransitionListener. Progress changes and triggers are
 * ignored.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class MyMotionLayout extends MotionLayout implements MotionLayout.TransitionListener
{
    public MyMotionLayout( Context context, @Nullable AttributeSet attrs )
    {
        super(context, attrs);
        init();
    }
    private void init()
    {
        // Because the layout registers itself here, outside code should use
        // setUpTransitionListener; a later setTransitionListener call would replace this
        // forwarding.
        setTransitionListener(this);
    }
    private MyTransitionListener transitionListener;
    interface MyTransitionListener{
        void onTransitionStart();
        void onTransitionComplete();
    }
    public void setUpTransitionListener(MyTransitionListener transitionListener)
    {
        this.transitionListener = transitionListener;
    }
    @Override
    public void onTransitionStarted( MotionLayout motionLayout, int i, int i1 )
    {
        // With no listener set, transition events are dropped.
        if(transitionListener != null)
            transitionListener.onTransitionStart();
    }

    @Override
    public void onTransitionChange( MotionLayout motionLayout, int i, int i1, float v )
    {

    }

    @Override
    public void onTransitionCompleted( MotionLayout motionLayout, int i )
    {
        if(transitionListener != null)
            transitionListener.onTransitionComplete();
    }

    @Override
    public void onTransitionTrigger( MotionLayout motionLayout, int i, boolean b, float v )
    {

    }
}
