// Stand-in for the news SDK's presenter base (presenter.BasePresenter): holds the screen it presents to.
package presenter;

public class BasePresenter<V extends BaseView> {
    protected final V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
