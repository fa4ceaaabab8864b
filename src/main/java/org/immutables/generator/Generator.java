/*
 * Annotations that mark template classes and list a processor's supported annotation types.
 */
package org.immutables.generator;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Generator {
  private Generator() {}

  public @interface Template {}

  /**
   * Runtime retention lets getAnnotation read it.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public @interface SupportedAnnotations {
    Class<? extends Annotation>[] value();
  }
}
