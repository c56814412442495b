/*
 * Declares a scrollable channel view that can tell whether it is at its top position, scroll back
 * there, and name its current channel.
 */
package channel;

public interface ChannelScrollable {

	public boolean isScrollToTopPosition();

	public void scrollToTopPosition();

	public String getCurrentChannelName();
}
