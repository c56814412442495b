// Stand-in for the news SDK's view contract (presenter.BaseView): the states a presenter shows on its screen.
package presenter;

public interface BaseView {
    void onShowLoading();

    void onHideLoading();

    void onShowEmpty();

    void onShowError();

    void onHideError();
}
