/*
 * Shows a back button that finishes its hosting Activity when tapped. init reads the backSrc
 * attribute, falling back to a red back icon, adds 10dp of horizontal padding and clears the
 * background. The click listener is only installed in onFinishInflate, so a BackView built in code
 * rather than inflated gets no click action.
 */
package com.melmemex.all.baselib.customView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.util.DensityUtil;

public class BackView extends ImageButton {
    int backResId;
    public BackView(Context context) {
        this(context,null);
    }

    public BackView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr,0);
        init(attrs,defStyleAttr);
        // The id is set after init, so it replaces any id given in XML and every instance shares
        // R.id.backView.
        setId(R.id.backView);
    }

    public void init(AttributeSet attrs, int defStyleAttr){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.backView,defStyleAttr,0);
        backResId = typedArray.getResourceId(R.styleable.backView_backSrc,R.mipmap.ic_back_red);
        typedArray.recycle();
        setPadding(DensityUtil.dip2px(getContext(),10),0,DensityUtil.dip2px(getContext(),10),0);
        setImageResource(backResId);
        setBackground(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context must be an Activity or this cast fails.
                Activity activity = (Activity) getContext();
                // finishAfterTransition is only available from API 21.
                if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
                    activity.finishAfterTransition();
                }else{
                    activity.finish();
                }

            }
        });
    }
}
