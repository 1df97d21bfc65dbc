// Stand-in for the SMSSDK verification-code service: issues 4-digit codes in memory (no SMS is
// sent) and checks submitted codes, for the app and (isIssued) for its backend. Handlers are called on a background thread; tests read the
// issued code with lastCode(phone).
package cn.smssdk;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
	public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;

	private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
	private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> issued = new ConcurrentHashMap<String, String>();
	private static final Random random = new Random();

	public static void registerEventHandler(EventHandler handler) {
		if (handler != null && !handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public static void unregisterEventHandler(EventHandler handler) {
		handlers.remove(handler);
	}

	public static void getVerificationCode(String country, String phone) {
		if (phone == null || phone.trim().isEmpty()) {
			notify(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new Throwable("手机号码为空"));
			return;
		}
		// The code is made here and kept in memory, and no SMS goes out, unlike SMSSDK, which has
		// its service text a code to the phone.
		String code = String.format(Locale.US, "%04d", random.nextInt(10000));
		codes.put(phone.trim(), code);
		issued.put(phone.trim(), code);
		notify(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
	}

	public static void submitVerificationCode(String country, String phone, String code) {
		String pending = phone == null ? null : codes.get(phone.trim());
		// The code is checked against the in-memory map, unlike SMSSDK, which asks its server
		// whether the code is right.
		if (pending != null && pending.equals(code == null ? null : code.trim())) {
			codes.remove(phone.trim());
			HashMap<String, Object> data = new HashMap<String, Object>();
			data.put("phone", phone.trim());
			data.put("country", country);
			notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
		} else {
			notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误"));
		}
	}

	/** The code last issued for this phone and not yet used, or null. */
	public static String lastCode(String phone) {
		return phone == null ? null : codes.get(phone.trim());
	}

	/** The service's check for the app's backend: code is the one last issued for this phone. */
	public static boolean isIssued(String phone, String code) {
		return phone != null && code != null && code.equals(issued.get(phone.trim()));
	}

	private static void notify(final int event, final int result, final Object data) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (EventHandler h : handlers) {
					h.afterEvent(event, result, data);
				}
			}
		}, "smssdk-standin").start();
	}
}
