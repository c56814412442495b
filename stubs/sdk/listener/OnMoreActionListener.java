// Stand-in for the news SDK's "more" menu listener (listener.OnMoreActionListener): told the action chosen.
package listener;

public interface OnMoreActionListener {
    void onAction(int action);
}
