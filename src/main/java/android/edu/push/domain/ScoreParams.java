/*
 * Carries a url in the scoreParams slot of a PushMessage.
 */
package android.edu.push.domain;

public class ScoreParams {

	public String url;
}
