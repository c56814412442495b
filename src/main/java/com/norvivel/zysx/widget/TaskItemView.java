/*
 * A horizontal, vertically centred row with 20dp side padding and a white background. It inflates
 * the task item layout into itself and binds to it. An optional taskIcon XML attribute replaces
 * the row's image. The getters return the binding and its title, description and button.
 */
package com.norvivel.zysx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bolan.android.international.R;
import com.norvivel.zysx.databinding.LayoutTaskItemBinding;

import util.DensityUtil;

public final class TaskItemView extends LinearLayout {
    public final LayoutTaskItemBinding binding;

    public TaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        setPadding(DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20), 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Inflating with this view as the root attaches the layout's children directly, which lets
        // bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.layout_task_item , this);

        binding = LayoutTaskItemBinding.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs ,com.norvivel.zysx.R.styleable.TaskItemView);
        // 0 means the icon attribute was not set, and then the layout's own image stays.
        int drawableRes = typedArray.getResourceId(com.norvivel.zysx.R.styleable.TaskItemView_taskIcon ,0);
        // Only the resource id is needed, so the array is recycled before the image is set.
        typedArray.recycle();
        if (drawableRes != 0){
            binding.iv.setImageResource(drawableRes);
        }
    }

    public final LayoutTaskItemBinding getBinding() {
        return binding;
    }

    public final TextView getTvDesc() {
        return binding.tvDesc;
    }

    public final Button getBtn() {
        return binding.btn;
    }

    public final TextView getTvTitle() {
        return binding.tvTitle;
    }
}
