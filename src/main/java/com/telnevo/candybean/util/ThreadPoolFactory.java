/*
 * Holds one process-wide fixed thread pool, built when the class loads, through which callers run
 * tasks and which stopAll interrupts and shuts down.
 */
package com.telnevo.candybean.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：该线程工厂作为全局的工厂，利于通知所有线程的关闭。
 * 作为老板，可以关闭所有线程。
 * 
 */
public final class ThreadPoolFactory {

	/**
	 * 全局线程池
	 */
	private final ExecutorService threadPool;
	/**
	 * 单例模式实例化一次
	 */
	private static ThreadPoolFactory factory = new ThreadPoolFactory();

	private ThreadPoolFactory() {
		// POOL_SIZE is a compile-time constant, so it is already 10 here even though it is
		// declared below; with 4 cores the pool has 40 threads.
		threadPool = Executors.newFixedThreadPool(POOL_SIZE
				* Runtime.getRuntime().availableProcessors());
	}

	/**
	 * 方法描述：获取全局唯一的线程池
	 */
	public static ThreadPoolFactory getInstance() {
		return factory;
	}

	/**
	 * 方法描述：执行任务
	 * @param runnable
	 */
	public void execute(Runnable runnable) {
		// submit keeps the task's result in a Future that is dropped, so an exception thrown by
		// the runnable is held there and not reported.
		threadPool.submit(runnable);
	}

	/**
	 * 方法描述：老板，把所有线程关掉！
	 */
	public void stopAll() {
		// shutdownNow interrupts running tasks and drops queued ones; the single pool is never
		// rebuilt, so any later execute is rejected.
		threadPool.shutdownNow();
	}

	private static final int POOL_SIZE = 10; // 单个CPU线程池大小
}
