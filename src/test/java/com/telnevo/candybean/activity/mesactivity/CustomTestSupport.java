package com.telnevo.candybean.activity.mesactivity;

import backend.BackendServer;
import backend.Store;

/** Custom orders as custom!launch stores them, for the Explore tab's custom order tests. */
final class CustomTestSupport {
	private CustomTestSupport() {
	}

	/** An order from one user to another for the gift, in the given state (price already paid). */
	static Store.CustomOrder order(BackendServer backend, Store.User from, Store.User to, Store.Gift gift,
			int customType, int state) throws InterruptedException {
		Thread.sleep(2);
		Store.CustomOrder order = new Store.CustomOrder();
		order.id = backend.store().nextGiftObjectId();
		order.promoter = from.id;
		order.accept = to.id;
		order.giftId = gift.id;
		order.customType = customType;
		order.duration = "10";
		order.dream = "唱首歌";
		order.performance = "清唱";
		order.customStruts = state;
		order.createTime = System.currentTimeMillis();
		backend.store().customOrders.add(order);
		return order;
	}
}
