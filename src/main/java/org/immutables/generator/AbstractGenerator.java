/*
 * Base annotation processor that hands the processing environment and current round to templates
 * through static fields, then delegates each round to the subclass's process method.
 */
package org.immutables.generator;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public abstract class AbstractGenerator extends AbstractProcessor {
  @Override
  public Set<String> getSupportedAnnotationTypes() {
    Set<String> names = new HashSet<>();
    // Throws NullPointerException if the concrete subclass lacks SupportedAnnotations, which needs
    // runtime retention to be visible here.
    for (Class<? extends Annotation> type : getClass().getAnnotation(Generator.SupportedAnnotations.class).value()) {
      names.add(type.getCanonicalName());
    }
    return names;
  }

  @Override
  public final boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
    AbstractTemplate.processing = processingEnv;
    AbstractTemplate.round = round;
    process();
    // Returning false leaves the annotations unclaimed for other processors.
    return false;
  }

  protected abstract void process();

  protected final void invoke(Templates.Invokable invokable) {
    Templates.render(invokable);
  }
}
