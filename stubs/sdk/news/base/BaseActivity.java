// Stand-in for the news SDK's base screen (news.base.BaseActivity): lays out the toolbar (unless -1) above the
// screen's layout (filling the rest), then runs the screen's set-up steps in order: presenter, views, data.
package news.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import presenter.BasePresenter;
import presenter.BaseView;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener, BaseView {
    public abstract int getLayoutId();

    public abstract int getToolbarLayoutId();

    public abstract void initPresenter();

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getToolbarLayoutId() != -1) {
            getLayoutInflater().inflate(getToolbarLayoutId(), root, true);
        }
        root.addView(getLayoutInflater().inflate(getLayoutId(), root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initPresenter();
        initView();
        initViews();
        initData();
    }

    @Override
    public void onClick(View v) {
    }
}
