/*
 * A vertical countdown panel with a progress bar, a reward label and a red-pack image. showReward
 * either resets the progress to 0 or shows the reward text in a one-second animation, after which
 * the label is hidden. startRedPackAnimation swings the red pack back and forth without end and
 * keeps that animator in redPackAnimator. showReward, a new start and detachment each cancel it,
 * and cancelling resets the image.
 */
package com.norvivel.zysx.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.bolan.android.international.R;
import com.norvivel.zysx.databinding.ViewCountdownNewsBinding;

public final class VideoCountdownView extends LinearLayout {
    static {
        new Companion();
    }

    public final ViewCountdownNewsBinding binding;
    /**
     * Holds the current swing, or null before the first start. Each start cancels the previous
     * swing, so at most one runs.
     */
    public Animator redPackAnimator;

    public VideoCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        LinearLayout.inflate(context, R.layout.view_countdown_video , this);

        binding = ViewCountdownNewsBinding.bind(this);
    }

    public final Animator createRewardAnimator() {
        PropertyValuesHolder pvhTranslateY =
                PropertyValuesHolder.ofFloat("translationY", 0.0f, -5.0f);

        PropertyValuesHolder pvhAlpha =
                PropertyValuesHolder.ofFloat("alpha", 0.1f, 1.0f);

        // ObjectAnimator sets this through TextView.setTextSize(float), which reads the value as
        // sp, so the text grows from 10 to 30 sp.
        PropertyValuesHolder pvhTextSize = PropertyValuesHolder.ofFloat("textSize", 10.0f, 30.0f);

        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(binding.tvReward, pvhTranslateY, pvhAlpha, pvhTextSize);

        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(1000L);

        return objectAnimator;
    }

    public final ViewCountdownNewsBinding getBinding() {
        return binding;
    }

    public final int getMax() {
        return binding.progress.getMax();
    }

    public final int getProgress() {
        return (int) binding.progress.getProgress();
    }

    public final void setProgress(int value) {

        binding.progress.setProgress(value);
    }

    public final void showReward(boolean trigger, Object triggerData) {
        Animator redPackAnimator = this.redPackAnimator;
        if (redPackAnimator != null) {
            // Cancel also calls the swing's onAnimationEnd, which restores the red pack's scale
            // and rotation.
            redPackAnimator.cancel();
        }
        if (!trigger) {
            // Without a trigger, the progress restarts from 0 and triggerData is never read. In
            // the other branch it must be non-null, because toString is called on it.
            setProgress(0);
        } else {
            // triggerData's toString fills the add_stub string resource.
            binding.tvReward.setText(
                    getContext().getString(R.string.add_stub, triggerData.toString())
            );

            Animator rewardAnimator = createRewardAnimator();
            rewardAnimator.addListener(new Animator.AnimatorListener() {

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    // Combined with onAnimationStart, this keeps the label visible only while the
                    // animation runs.
                    getBinding().tvReward.setVisibility(View.INVISIBLE);
                }

                public void onAnimationRepeat(Animator animation) {
                }

                public void onAnimationStart(Animator animation) {
                    getBinding().tvReward.setVisibility(View.VISIBLE);
                }
            });
            rewardAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The swing repeats until cancelled, so it ends with the screen that shows it.
        Animator redPackAnimator = this.redPackAnimator;
        if (redPackAnimator != null) {
            redPackAnimator.cancel();
        }
    }

    public final void startRedPackAnimation() {
        Animator redPackAnimator = this.redPackAnimator;
        if (redPackAnimator != null) {
            redPackAnimator.cancel();
        }

        // Rotates between -20 and 20 degrees. With REVERSE and INFINITE, each 150 ms stroke goes
        // one way and the next comes back, without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivRedPack, "rotation", -20.0f, 20.0f);

        animator.setDuration(150L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                getBinding().ivRedPack.setScaleX(1.0f);
                getBinding().ivRedPack.setScaleY(1.0f);
                getBinding().ivRedPack.setRotation(0.0f);
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
                // The image shrinks to 0.9 while it swings; onAnimationEnd restores scale 1 and
                // rotation 0.
                getBinding().ivRedPack.setScaleX(0.9f);
                getBinding().ivRedPack.setScaleY(0.9f);
            }
        });

        animator.start();

        // Stored after start so that a later showReward, start or detach can cancel it.
        this.redPackAnimator = animator;
    }


    public static final class Companion {
        public Companion() {
        }
    }
}
