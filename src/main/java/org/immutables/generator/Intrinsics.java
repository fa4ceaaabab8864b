/*
 * Static helpers that template code calls to print values, apply operators, test truthiness,
 * iterate and cast, with printing routed through an Invokation.
 */
package org.immutables.generator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class Intrinsics {
  private Intrinsics() {}

  public static final Function<Object, Object> not = value -> !$if(value);

  public static final BiFunction<Object, Object, Object> ne = (left, right) -> !Objects.equals(left, right);

  @SuppressWarnings("unchecked")
  public static void $(Templates.Invokation invokation, Object value, Object... params) {
    if (value instanceof Templates.Invokable) {
      ((Templates.Invokable) value).invoke(invokation, params);
    } else if (value instanceof Function) {
      invokation.out(String.valueOf(((Function<Object, Object>) value).apply(params[0])));
    } else {
      invokation.out(String.valueOf(value));
    }
  }

  public static Object $(Function<Object, Object> operator, Object value) {
    return operator.apply(value);
  }

  public static Object $(Object left, BiFunction<Object, Object, Object> operator, Object right) {
    return operator.apply(left, right);
  }

  /**
   * Falsy values are null, Boolean.FALSE, any Number whose double value is zero (0, 0.0, -0.0) and
   * the empty string; all others, including empty collections, are truthy.
   */
  public static boolean $if(Object value) {
    return value != null
        && !Boolean.FALSE.equals(value)
        && !(value instanceof Number && ((Number) value).doubleValue() == 0)
        && !"".equals(value);
  }

  public static <T> Iterable<T> $in(Iterable<T> iterable) {
    return iterable;
  }

  /**
   * Boxes each char so char arrays can be looped like other iterables.
   */
  public static Iterable<Character> $in(char[] chars) {
    List<Character> list = new ArrayList<>();
    for (char c : chars) {
      list.add(c);
    }
    return list;
  }

  @SuppressWarnings("unchecked")
  public static <T> T $cast(Object value) {
    return (T) value;
  }

  /**
   * Returns a fresh mutable list each call.
   */
  public static <T> Collection<T> $collect() {
    return new ArrayList<>();
  }
}
