/*
 * A text view that switches to a light Roboto font loaded from the app's assets; each of the three
 * constructors calls setType after the superclass has finished setting up.
 */
package com.blogspot.cydelia.volume;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyTextView extends AppCompatTextView {

	public MyTextView(Context context) {
		super(context);
		setType();
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setType();
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setType();
	}

	private void setType() {
		 try {
		        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");
		        setTypeface(tf);
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
	}
}
