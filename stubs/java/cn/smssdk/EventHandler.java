// Stand-in for the SMSSDK verification-code service: receives the result of each request.
package cn.smssdk;

public class EventHandler {
	/** event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR (data is then a Throwable). */
	public void afterEvent(int event, int result, Object data) {
	}
}
