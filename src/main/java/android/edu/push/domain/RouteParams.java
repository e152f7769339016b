/*
 * Carries a title and url in the routeParams slot of a PushMessage.
 */
package android.edu.push.domain;

public class RouteParams {

	public String title;
	public String url;
}
