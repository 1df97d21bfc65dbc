/*
 * Gson-backed JsonParser that creates a fresh Gson on each call; when deserialization throws, it
 * prints the stack trace and returns null.
 */
package com.telnevo.candybean.base;

import com.google.gson.Gson;

/**
 * JSON Parser Class 
 * 
 */
public final class JSONParse<T> implements JsonParser<T> {
  @Override
  public T parse(String content, Class<T> clazz) {
    T data = null;
    try {
      Gson gson = new Gson();
      data = gson.fromJson(content, clazz); 
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return data;
  }
}
