/*
 * Base activity that wraps its context with the app language, subscribes to EventBus for its whole
 * lifetime, injects ARouter fields and styles the status bar in onCreate. Both setContentView
 * overloads end in the View version, which asks the initTitle hook for a TitleBean. When a
 * TitleBean is returned, the content is stacked in a vertical LinearLayout under an inflated title
 * bar and an optional divider. Subclasses override initTitle and handleEvent; onMessageEvent hands
 * each EventBean to handleEvent on the main thread.
 */
package com.norvivel.zysx.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bolan.android.international.R;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.LayoutTitleBinding;

import ext.ContextExt;
import ext.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.EventBusHelper;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");

        super.attachBaseContext(LanguageManager.INSTANCE.wrapContext(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN with a focused view hides the keyboard. The event is always passed
        // on to super.
        if ((event != null && getCurrentFocus() != null) && event.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus != null) {
               ViewExtensions.hideKeyboardOnTouchOutside(focus, event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final ViewGroup getDecorView(){
       return  (ViewGroup)getWindow().getDecorView();
    }

    /**
     * The default is a no-op; subclasses override it to react to bus events.
     */
    public void handleEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
    }

    /**
     * Returning null means no title bar, and the content view is set as is.
     */
    public TitleBean initTitle(){
        return null;
    } 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so the activity receives
        // events only between those two calls.
        EventBusHelper.instance.registerSubscriber(this);
        // Injection runs after super.onCreate, so @Autowired fields are filled from the launching
        // intent before subclass code that follows super.onCreate uses them.
        ARouter.getInstance().inject(this);
        initStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.instance.unregisterSubscriber(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
        handleEvent(eventBean);
    }

    @Override
    public void setContentView(int layoutResID) {
        ViewGroup decorView =  getDecorView();
        // The decor view is passed only to resolve the root's layout params; attachToRoot is
        // false, and the View overload then adds any title bar.
        View content = getLayoutInflater().inflate(layoutResID, decorView, false);
        Intrinsics.checkNotNullExpressionValue(content, "content");
        setContentView(content);
    }

    @Override
    public void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // initTitle is called again on every setContentView call.
        TitleBean titleBean = initTitle();
        if (titleBean == null) {
            super.setContentView(view);
            return;
        }

        // Wrap the content below a title bar built from the TitleBean
        ViewGroup decorView = getDecorView();
        LayoutTitleBinding binding = LayoutTitleBinding.inflate(getLayoutInflater(), decorView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, decorView, false)");
        binding.getRoot().setBackgroundColor(titleBean.getBackgroundColor());

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        // A title resource of 0 means none, so tv_title keeps its layout text.
        if (titleBean.getTitle() != 0) {
            binding.tvTitle.setText(getString(titleBean.getTitle()));
        }

        boolean hide = "".length() == 0;
        if (hide) {
            binding.tvVersionTag.setVisibility(View.GONE);
        }else{
            binding.tvVersionTag.setVisibility(View.VISIBLE);
            binding.tvVersionTag.setText("");
        }

        if (titleBean.getRightLayoutRes() != 0) {
            // The extra view is inflated against the decor view only for its layout params; it is
            // added to the bar's root below.
            View rightView = getLayoutInflater().inflate(titleBean.getRightLayoutRes(), decorView, false);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // ALIGN_PARENT_END pins the extra view to the bar's end edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            binding.getRoot().addView(rightView, layoutParams);
        }

        if (titleBean.getLeftLayoutRes() != 0) {
            View leftView = getLayoutInflater().inflate(titleBean.getLeftLayoutRes(), decorView, false);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // END_OF places the view right after the back button.
            layoutParams.addRule(RelativeLayout.END_OF, R.id.iv_back);
            binding.getRoot().addView(leftView, layoutParams);
        }

        // The stacking order is the title bar, then the optional divider, then the content.
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(binding.getRoot());

        if (titleBean.getShowDivider()) {
            View divider = new View(this);
            divider.setBackgroundColor(ContextExt.getColorCompat(this, R.color._6f));
            // The divider is full width and 1 px tall.
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            container.addView(divider);
        }
        container.addView(view);

        // Because the title bar is part of the content hierarchy, the later
        // findViewById(R.id.tv_title) in setTitle can find it.
        super.setContentView(container);
    }

   @Override
    public void setTitle(@StringRes int titleId) {
        String title = getString(titleId);
        Intrinsics.checkNotNullExpressionValue(title, "getString(titleId)");
        setTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView titleTv = findViewById(R.id.tv_title);
        // The lookup returns null when no view with that id is in the content, for example when
        // initTitle returned null, and the call is then a no-op.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * Below API 23 the light-status-bar flag is unavailable, so a coloured _85 bar is used. On API
     * 23 and above, the bar is white with dark icons.
     */
    private final void initStatusBar() {
        ViewGroup decorView =  getDecorView();
         if(Build.VERSION.SDK_INT < 23){
          getWindow().setStatusBarColor(ContextExt.getColorCompat(this, R.color._85));
        }else{
          // light status bar with a stable layout
          decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          getWindow().setStatusBarColor(ContextExt.getColorCompat(this, R.color.white));
        }
    }
}
