/*
 * Ignores format and returns a new JSONParse on every call.
 */
package com.telnevo.candybean.base;

public class JsonParserFactory {
  public static <T> JsonParser<T> create(String format) {
    return new JSONParse<T>();
  }
}
