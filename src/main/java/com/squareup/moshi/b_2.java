/*
 * Moshi adapter that reads and writes Java arrays one element at a time, using the element type's
 * own adapter.
 */
package com.squareup.moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class b_2 extends JsonAdapter<Object> {
  /**
   * The factory declines a type when no element type is found or annotations are present, and
   * returns the adapter wrapped with nullSafe.
   */
  public static final JsonAdapter.Factory c = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      Type elementType = Types.a(type);
      if (elementType == null) return null;
      if (!annotations.isEmpty()) return null;
      Class<?> elementClass = Types.g(elementType);
      JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
      return new b_2(elementClass, elementAdapter).nullSafe();
    }
  };

  private final Class<?> a;
  private final JsonAdapter<Object> b;

  b_2(Class<?> componentType, JsonAdapter<Object> elementAdapter) {
    this.a = componentType;
    this.b = elementAdapter;
  }

  @Override public Object fromJson(JsonReader reader) {
    // Elements are collected in a list first, because the array length is not known until reading
    // ends.
    List<Object> list = new ArrayList<>();
    reader.a();
    while (reader.j()) {
      list.add(b.fromJson(reader));
    }
    reader.c();

    // The array is built with the component class. For example, three values read for an int[]
    // give a length-3 array, and Array.set unboxes each Integer.
    Object array = Array.newInstance(a, list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override public void toJson(JsonWriter writer, Object value) {
    writer.a();
    // The length comes from reflection, so this works for both primitive and object arrays.
    for (int i = 0, size = Array.getLength(value); i < size; i++) {
      b.toJson(writer, Array.get(value, i));
    }
    writer.g();
  }

  @Override public String toString() {
    return b + ".array()";
  }
}
