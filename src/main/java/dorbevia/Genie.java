/*
 * Empty template base class that Generator_Genie extends with its fragments.
 */
package dorbevia;

import org.immutables.generator.AbstractTemplate;
import org.immutables.generator.Generator;

@Generator.Template
public class Genie extends AbstractTemplate {}
