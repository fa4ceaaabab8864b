/*
 * Base for templates, exposing the current round and an output helper whose java invokable renders
 * text and writes it to a new source file through the Filer.
 */
package org.immutables.generator;

import java.io.IOException;
import java.io.Writer;

import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.tools.Diagnostic;

public abstract class AbstractTemplate {
  /**
   * Shared by every template instance; AbstractGenerator.process reassigns both each round.
   */
  static ProcessingEnvironment processing;
  static RoundEnvironment round;

  protected final Output output = new Output();

  protected final RoundEnvironment round() {
    return round;
  }

  protected static final class Output {
    public final Templates.Invokable java = (caller, params) -> {
      // Params layout: 0 package name, 1 invokable rendering the simple name, 2 originating
      // element, 3 invokable rendering the file body.
      Element element = (Element) params[2];
      String name = params[0] + "." + Templates.render((Templates.Invokable) params[1]);
      try (Writer writer = processing.getFiler().createSourceFile(name, element).openWriter()) {
        writer.write(Templates.render((Templates.Invokable) params[3]));
      } catch (IOException ex) {
        // Filer failures, such as recreating an existing type, become compile errors on the
        // element instead of exceptions.
        processing.getMessager().printMessage(Diagnostic.Kind.ERROR, ex.getMessage(), element);
      }
    };
  }
}
