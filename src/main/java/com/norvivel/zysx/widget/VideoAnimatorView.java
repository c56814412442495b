/*
 * A panel on the video background that combines a marquee of three text images with a pulsing play
 * button. The constructor inflates the layout, passes three image items to the marquee, and builds
 * an animator set. The set scales ivPlay from 1.0 to 1.5 on both axes and back, without end. It
 * starts when the view is attached to a window and is cancelled when it is detached, so the pulse
 * runs only while the view is attached.
 */
package com.norvivel.zysx.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bolan.android.international.R;
import com.norvivel.zysx.databinding.ItemSimpleImageBinding;
import com.norvivel.zysx.databinding.ViewVideoAnimatorBinding;

import java.util.ArrayList;
import java.util.List;

public final class VideoAnimatorView extends FrameLayout {
    public final LayoutInflater layoutInflater;
    public final AnimatorSet animatorSet;
    public ViewVideoAnimatorBinding binding;

    public VideoAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        layoutInflater = LayoutInflater.from(context);
        animatorSet = new AnimatorSet();

        setBackgroundResource(R.mipmap.video_background);

        LayoutInflater.from(context).inflate(R.layout.view_video_animator, this);
        binding = ViewVideoAnimatorBinding.bind(this);

        setupMarquee();
        setupAnimators();
    }

    public final void setupMarquee() {
        List<View> viewList = new ArrayList<>();

        // Each item is inflated with attachToParent false, so none is added to this frame; the
        // marquee receives them only as a list.
        ItemSimpleImageBinding
                item1 = ItemSimpleImageBinding.inflate(layoutInflater, this, false),
                item2 = ItemSimpleImageBinding.inflate(layoutInflater, this, false),
                item3 = ItemSimpleImageBinding.inflate(layoutInflater, this, false);

        item1.iv.setImageResource(R.mipmap.video_text_award);
        item2.iv.setImageResource(R.mipmap.video_text_watch);
        // The first and third items share an image, so the sequence is award, watch, award.
        item3.iv.setImageResource(R.mipmap.video_text_award);

        viewList.add(item1.getRoot());
        viewList.add(item2.getRoot());
        viewList.add(item3.getRoot());

        binding.marquee.setViewList(viewList);
    }

    public final void setupAnimators() {
        ObjectAnimator scaleXAnimator =
                ObjectAnimator.ofFloat(binding.ivPlay, "scaleX", 1.0f, 1.5f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setDuration(1000L);

        ObjectAnimator scaleYAnimator =
                ObjectAnimator.ofFloat(binding.ivPlay, "scaleY", 1.0f, 1.5f);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setDuration(1000L);

        // with() gives both scales the same start, so X and Y grow together and the button keeps
        // its shape.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // The set passes this interpolator to both children, so each one-second stroke goes past
        // its target scale before it settles.
        animatorSet.setInterpolator(new OvershootInterpolator());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A later attach starts the set again after the cancel on detach.
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The animators repeat without end, so cancelling here is what stops them once the view
        // leaves the window.
        animatorSet.cancel();
    }
}
