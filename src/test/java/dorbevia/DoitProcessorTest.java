/*
 * Runs the system Java compiler on sources written to a temporary folder to check generated output
 * and error reporting, and renders a fragment from Generator_Doer directly. compile returns the
 * exit code, a space, then captured error output, so tests check the "0 " or "1 " prefix and
 * search the message text.
 */
package dorbevia;

import static org.immutables.generator.Intrinsics.$;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import org.immutables.generator.Templates;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DoitProcessorTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private String compile(String... namesAndSources) throws Exception {
    // Puts the directory or jar holding DoitProcessor on the compile classpath, alongside the Doit
    // annotation.
    String classes = new File(DoitProcessor.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    List<String> args = new ArrayList<>(Arrays.asList("-cp", classes, "-d", folder.getRoot().getPath()));
    // Arguments alternate file name then source text; an odd count throws on the missing source.
    for (int i = 0; i < namesAndSources.length; i += 2) {
      Path path = folder.getRoot().toPath().resolve(namesAndSources[i]);
      Files.write(path, namesAndSources[i + 1].getBytes(StandardCharsets.UTF_8));
      args.add(path.toString());
    }
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // Standard input and output stay default; only error output is captured into the result.
    return ToolProvider.getSystemJavaCompiler().run(null, null, err, args.toArray(new String[0])) + " " + err;
  }

  @Test
  public void writesEsClassForDoitClass() throws Exception {
    assertTrue(compile("Circle.java", "package shapes; @dorbevia.Doit public class Circle {}").startsWith("0 "));
    String other = "/* no other\n[]<>false\n  1\n,\n  2\n,\n  3\n// heres other\n  xx1xx\n  xx2xx\n  xx3xx\n  */\n";
    String expected = "package shapes;\nabstract class EsCircle implements java.lang.Iterable<java.lang.String>{\n"
        + "  private EsCircle() {}\n  // No members\n\n"
        + other.replaceAll("(?m)^", "    ") + other.replaceAll("(?m)^", "    ") + other.replaceAll("(?m)^", "  ") + "}\n";
    byte[] generated = Files.readAllBytes(folder.getRoot().toPath().resolve("shapes/EsCircle.java"));
    assertEquals(expected, new String(generated, StandardCharsets.UTF_8));
  }

  @Test
  public void reportsClashWithExistingType() throws Exception {
    String result = compile(
        "Circle.java", "package shapes; @dorbevia.Doit public class Circle {}",
        "EsCircle.java", "package shapes; class EsCircle {}");
    // Exit code 1 plus the Filer message shows the clash surfaces as a compile error, not a crash.
    assertTrue(result, result.startsWith("1 ") && result.contains("error: Attempt to recreate a file for type shapes.EsCircle"));
  }

  @Test
  public void unlessWritesBodyOnlyForFalseValue() {
    Templates.Invokable unless = new Generator_Doer().unless();
    Templates.Invokable body = (caller, params) -> caller.out("body");
    // A false value renders the body; true renders nothing.
    assertEquals("body", Templates.render((caller, params) -> $(caller, unless, false, body)));
    assertEquals("", Templates.render((caller, params) -> $(caller, unless, true, body)));
  }
}
