// Stand-in for the app's backend: the account, charge and withdrawal endpoints of the Me tab
// (account!account, account!balance, account!integral, wx_pay!pay, alipay!pay, withdrawals!query,
// withdrawals!apply) and the shop page (/shop/front/index). Charging is billing: an order is recorded but never paid, so nothing here
// adds to a balance; only a test's own call (Store.addAccountRecord, Store.integral) does.
package backend;

import static backend.Helpers.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MoneyEndpoints {
	private final Store store;

	MoneyEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("account!account", this::account);
		endpoints.put("account!balance", this::balance);
		endpoints.put("account!integral", this::integral);
		endpoints.put("wx_pay!pay", this::wxPay);
		endpoints.put("alipay!pay", this::alipay);
		endpoints.put("withdrawals!query", this::query);
		endpoints.put("withdrawals!apply", this::apply);
		endpoints.put("index", this::shop);
	}

	/** The shop page (/shop/front/index, opened in a WebView): username (the mobile). Plain HTML. */
	private Object shop(Map<String, String> p) {
		Store.User user = store.userByMobile(p.get("username"));
		String body = user == null ? "<p>账号不存在</p>"
				: "<p>" + user.nickName + "</p><p>糖果: " + user.balance + "</p>";
		return "<html><head><meta charset=\"UTF-8\"><title>商城</title></head><body>" + body + "</body></html>";
	}

	/**
	 * userId, pager.pageNum (from 1), pager.pageSize: data.detail (that page of the history, newest
	 * first), data.pageCount, data.totalprice (the balance).
	 */
	private Object account(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (user == null) {
			return BackendServer.reply("用户不存在", data);
		}
		List<Store.AccountRecord> mine = new ArrayList<>();
		for (Store.AccountRecord record : store.accountRecords) {
			if (record.userId == user.id) {
				mine.add(0, record);
			}
		}
		int size = Math.max(1, toInt(p.get("pager.pageSize"), 30));
		int page = Math.max(1, toInt(p.get("pager.pageNum"), 1));
		List<Object> detail = new ArrayList<>();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
			Store.AccountRecord record = mine.get(i);
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("content", record.content);
			d.put("price", record.price);
			d.put("createTime", format.format(new Date(record.time)));
			detail.add(d);
		}
		data.put("detail", detail);
		data.put("pageCount", (mine.size() + size - 1) / size);
		data.put("totalprice", user.balance);
		return BackendServer.reply("ok", data);
	}

	/** userId: data.totalprice, the balance. */
	private Object balance(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (user != null) {
			data.put("totalprice", user.balance);
		}
		return BackendServer.reply(user == null ? "用户不存在" : "ok", data);
	}

	/** userId: data.integral, the points that can be withdrawn. */
	private Object integral(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (user != null) {
			data.put("integral", store.integral(user.id));
		}
		return BackendServer.reply(user == null ? "用户不存在" : "ok", data);
	}

	/**
	 * WeChat pay order (/front/wx_pay!pay): userId, total_fee. Records an unpaid order and answers
	 * the prepay fields (the whole body, no envelope) the app hands to WeChat, which never pays it.
	 */
	private Object wxPay(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		double amount = toDouble(p.get("total_fee"));
		Map<String, Object> pay = new LinkedHashMap<>();
		if (user == null || amount <= 0) {
			return pay;
		}
		Store.Order order = store.addOrder(user.id, "wx", amount);
		pay.put("appid", "wx-standin");
		pay.put("partnerid", "standin-partner");
		pay.put("prepayid", order.id);
		pay.put("packageValue", "Sign=WXPay");
		pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
		pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		// The sign is fixed text, not the signature over these fields that WeChat Pay computes
		// with the merchant key and checks before it pays. The appid and partnerid above are also
		// fixed text, not ids that WeChat issued.
		pay.put("sign", "unsigned");
		return pay;
	}

	/**
	 * The Alipay page (/front/alipay!pay, opened in a WebView): WIDtotal_fee, userId. Records an
	 * unpaid order and answers that it is unpaid; it never leads to the success callback page.
	 */
	private Object alipay(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		double amount = toDouble(p.get("WIDtotal_fee"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (user == null || amount <= 0) {
			data.put("result", 0);
			return BackendServer.reply("订单参数错误", data);
		}
		Store.Order order = store.addOrder(user.id, "ali", amount);
		data.put("orderId", order.id);
		data.put("result", 0);
		return BackendServer.reply("未支付", data);
	}

	/** userId, way (1 Alipay, 2 bank): data.withdrawals, the payee last used that way, if any. */
	private Object query(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		Store.Payee payee = user == null ? null : store.payees.get(user.id + "/" + toInt(p.get("way"), 1));
		if (payee != null) {
			Map<String, Object> w = new LinkedHashMap<>();
			w.put("bankName", payee.bankName);
			w.put("username", payee.username);
			w.put("cardNumber", payee.cardNumber);
			w.put("mobile", payee.mobile);
			data.put("withdrawals", w);
		}
		data.put("result", user == null ? -1 : 1);
		return BackendServer.reply("ok", data);
	}

	/**
	 * userId, integral, withdrawals.way, withdrawals.username/cardNumber/bankName/mobile: takes the
	 * points and keeps the payee. result 1 applied, 0 not enough points, -1 no such user.
	 */
	private Object apply(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (user == null) {
			data.put("result", -1);
			return BackendServer.reply("用户不存在", data);
		}
		int points = toInt(p.get("integral"), 0);
		if (points <= 0 || points > store.integral(user.id)) {
			data.put("result", 0);
			return BackendServer.reply("积分不足", data);
		}
		Store.Payee payee = new Store.Payee();
		payee.username = p.get("withdrawals.username");
		payee.cardNumber = p.get("withdrawals.cardNumber");
		payee.bankName = p.get("withdrawals.bankName");
		payee.mobile = p.get("withdrawals.mobile");
		Store.WithdrawalRequest request = new Store.WithdrawalRequest();
		request.userId = user.id;
		request.way = toInt(p.get("withdrawals.way"), 1);
		request.integral = points;
		request.payee = payee;
		store.integral.put(user.id, store.integral(user.id) - points);
		store.withdrawalRequests.add(request);
		store.payees.put(user.id + "/" + request.way, payee);
		data.put("result", 1);
		return BackendServer.reply("申请成功", data);
	}
}
