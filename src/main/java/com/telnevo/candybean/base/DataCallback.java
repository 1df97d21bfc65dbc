/*
 * Callback pair for DataLoader: getResponse supplies the raw response text, and onResult receives
 * the outcome.
 */
package com.telnevo.candybean.base;

/**
 * 获取请求返回数据的回掉，包括(JsonFormat || RawFormat)
 * 
 */
public interface DataCallback<T> {
  public void onResult(T t);

  String getResponse();
}
