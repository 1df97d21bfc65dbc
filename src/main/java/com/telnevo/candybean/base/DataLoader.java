/*
 * Runs a request through ThreadPoolFactory. The task calls the callback's getResponse,
 * dispatchResult parses any non-sentinel text into classType, and a Message carries the result to
 * ResponseHandler, which calls onResult on the thread that built this loader. The activity is held
 * weakly, so delivery stops once it is collected. Only one callback is held, and each request
 * replaces the last.
 */
package com.telnevo.candybean.base;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.telnevo.candybean.util.ThreadPoolFactory;

import java.lang.ref.WeakReference;

/**
 * 数据加载器，封装一些常用的获取方式
 * 
 */
public final class DataLoader<T> {
  WeakReference<Activity> activityRef;
  private DataCallback<T> callback;
  private final ResponseHandler handler;

  /**
   * Must be constructed on a thread with a Looper for the Handler, and _Context must be an
   * Activity or the cast throws.
   */
  public DataLoader(Context _Context) {
    handler = new ResponseHandler(this);
    activityRef = new WeakReference<Activity>(((Activity) _Context));
  }

  /**
   * 获取Json解析类型的数据
   * 
   * @param _DataCallback
   * @param classType
   */
  public void requestJson(DataCallback<T> _DataCallback, final Class<T> classType) {
    callback = _DataCallback;
    ThreadPoolFactory.getInstance().execute(new LoadTask(this, classType));
  }

  /**
   * 直接获取HTTP 服务器返回的数据
   * 
   * @param _DataCallback
   * @param classType
   */
  public void requestRaw(DataCallback<T> _DataCallback, final Class<T> classType) {
    // FetchTask only calls getResponse, so onResult is not invoked on this path.
    callback = _DataCallback;
    ThreadPoolFactory.getInstance().execute(new FetchTask(this));
  }

  final DataCallback<T> getCallback() {
    return callback;
  }

  /**
   * 当特殊情况时重新请求(参数或网络)
   * 
   * @param callback
   * @param clazz
   */
  public void requestAgain(DataCallback<T> callback, final Class<T> clazz) {
    this.callback = callback;
    ThreadPoolFactory.getInstance().execute(new RetryLoadTask(this, clazz));
  }

  final void dispatchResult(Class<T> classType) {
    String response = getCallback().getResponse();
    // null and the strings "fast", "failed" and "unlogin" skip parsing and reach the handler
    // unchanged; a parse failure reaches it as null.
    if (response == null || response.equals("fast") || response.equals("failed")
        || response.equals("unlogin")) {
      Message msg = handler.obtainMessage();
      msg.obj = response;
      msg.sendToTarget();
    } else {
      JsonParser<T> parser=JsonParserFactory.create("json");
      final T result = parser.parse(response, classType);
      Message msg = handler.obtainMessage();
      msg.obj = result;
      msg.sendToTarget();
    }
  }
}
