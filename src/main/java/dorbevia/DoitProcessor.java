/*
 * Annotation processor for Doit: each call to process() runs the main fragment of a new
 * Generator_Doer and hands the result to invoke. Java 7 is its declared source level.
 */
package dorbevia;

import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;

import org.immutables.generator.AbstractGenerator;
import org.immutables.generator.Generator;

@Generator.SupportedAnnotations(Doit.class)
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class DoitProcessor extends AbstractGenerator {
  @Override
  protected void process() {
    invoke(new Generator_Doer().main());
  }
}
