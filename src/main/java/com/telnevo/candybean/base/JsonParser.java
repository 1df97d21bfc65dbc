/*
 * Contract for turning response text into an instance of the given class.
 */
package com.telnevo.candybean.base;

/**
 * JSON解析接口
 * 
 */
public interface JsonParser<T> {
  T parse(String _Json, Class<T> t);
}
