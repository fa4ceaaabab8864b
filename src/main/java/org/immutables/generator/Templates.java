/*
 * Renders templates into strings. render starts a root Invokation over a fresh buffer; template
 * code writes with out, ends lines with ln, and marks directive lines with dl so that
 * whitespace-only ones are dropped. Fragments nest through a child Invokation that shares the same
 * buffer and inherits the current line's leading whitespace as indentation.
 */
package org.immutables.generator;

import java.util.Arrays;

public final class Templates {
  private Templates() {}

  public interface Invokable {
    void invoke(Invokation caller, Object... params);
  }

  public static abstract class Fragment implements Invokable {
    private final int arity;

    protected Fragment(int arity) {
      this.arity = arity;
    }

    public abstract void run(Invokation invokation);

    @Override
    public void invoke(Invokation caller, Object... params) {
      // Params are cut or null-padded to arity, e.g. arity 2 keeps two of three params or adds a
      // null to one.
      run(new Invokation(caller.output, caller.indentation(), Arrays.copyOf(params, arity)));
    }
  }

  public static final class Iteration {
    public int index;
    public boolean first = true;
  }

  public static String render(Invokable invokable) {
    Invokation root = new Invokation(new Output(), "", new Object[0]);
    invokable.invoke(root);
    // Appends the last unterminated line so text without a final ln still appears.
    return root.output.text.append(root.output.line).toString();
  }

  private static final class Output {
    final StringBuilder text = new StringBuilder();
    final StringBuilder line = new StringBuilder();
    boolean directive;
  }

  public static final class Invokation {
    private final Output output;
    private final String indentation;
    private final Object[] params;

    Invokation(Output output, String indentation, Object[] params) {
      this.output = output;
      this.indentation = indentation;
      this.params = params;
    }

    public Object param(int index) {
      return params[index];
    }

    public Invokation out(String string) {
      // Indentation goes in only before the first text on a line.
      if (output.line.length() == 0) {
        output.line.append(indentation);
      }
      output.line.append(string);
      return this;
    }

    public void dl() {
      output.directive = true;
    }

    public void ln() {
      // After dl, a whitespace-only line such as "  " is dropped; without dl, blank lines are
      // kept.
      if (!output.directive || output.line.toString().trim().length() > 0) {
        output.text.append(output.line).append('\n');
      }
      output.line.setLength(0);
      // The directive flag covers only the line just ended.
      output.directive = false;
    }

    private String indentation() {
      StringBuilder line = output.line;
      int end = 0;
      while (end < line.length() && Character.isWhitespace(line.charAt(end))) {
        end++;
      }
      // An empty line keeps the inherited indentation; otherwise its leading whitespace is used,
      // e.g. "    x" gives four spaces.
      return line.length() == 0 ? indentation : line.substring(0, end);
    }
  }
}
