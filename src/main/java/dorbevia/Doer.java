/*
 * Template class whose methods feed template code: the Doit-annotated elements of the current
 * round and a fixed list 1, 2, 3.
 */
package dorbevia;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.lang.model.element.Element;

import org.immutables.generator.AbstractTemplate;
import org.immutables.generator.Generator;

@Generator.Template
public class Doer extends AbstractTemplate {
  Set<? extends Element> elements() {
    // Reads the static round that AbstractGenerator.process sets, so it is only meaningful during
    // processing.
    return round().getElementsAnnotatedWith(Doit.class);
  }

  List<Integer> range() {
    return Arrays.asList(1, 2, 3);
  }
}
