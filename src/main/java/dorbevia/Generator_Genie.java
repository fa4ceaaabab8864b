/*
 * Holds two template fragments on top of Genie that call each other. name takes one argument and
 * uses its string form. It writes fixed text, then lines chosen per pair of characters, then
 * repeats the argument after "other text" and ends by invoking surname. surname in turn invokes
 * name with the template object's own toString() result. FragmentDispatch routes the name and
 * surname fields to their methods through indexes 0 and 1.
 */
package dorbevia;

import static org.immutables.generator.Intrinsics.*;

import org.immutables.generator.Templates;

public class Generator_Genie extends Genie {

  Templates.Invokable name() {
    return name;
  }

  private final Templates.Invokable name = new FragmentDispatch(1, 0);

  void _t0__name(Templates.Invokation __) {
    __.dl();
    // The single argument is used through toString(), so a null argument throws
    // NullPointerException here.
    String param = __.param(0).toString();
    __.ln();
    __.out("  some text ").ln();
    __.out("  ");
    Templates.Iteration iteration1 = new Templates.Iteration();
    // The inner loop walks the same characters again, so for "ab" the inner body can run up to
    // four times; each run advances iteration1, and first is true only on the very first run.
    for (Character ch : $in(param.toCharArray())) {
      if ($if($(not, ch.hashCode()))) {
        Integer paramLength = (Integer) $cast(param.length());
        for (Character inner : $in(param.toCharArray())) {
          __.dl();
          __.ln();
          __.out("    ");
          __.dl();
          // Which text is written depends on the checks in order: not on the length, then the
          // length itself, then the string; if none passes, only indentation is written.
          if ($if($(not, paramLength))) {
            __.dl();
            __.ln();
            __.out("    ");
          } else if ($if(param.length())) {
            __.dl();
            __.ln();
            __.out("      ");
            new Templates.Fragment(0) {
              @Override
              public void run(Templates.Invokation __) {
                __.dl();
                Templates.Invokable self = this;
                __.ln();
                __.out("        WW");
                $(__, self);
                $(__, paramLength);
                __.out("WW");
                $(__, iteration1.index);
                $(__, inner);
                __.ln();
                __.out("        ");
                __.dl();
                if ($if(iteration1.first)) {
                  __.dl();
                  $(__, self);
                }
                __.dl();
                __.ln();
                __.out("      ");
                __.dl();
              }
            };
            __.dl();
            __.ln();
            __.out("    ");
          } else if ($if(param)) {
            __.dl();
            __.ln();
            __.out("      ");
            // Writes the parameter's length as text, for example 2 for "ab".
            $(__, param.length());
            __.ln();
            __.out("    ");
          } else {
            __.dl();
            __.ln();
            __.out("    ");
          }
          __.dl();
          __.ln();
          __.out("  ");
          __.dl();
          iteration1.index++;
          iteration1.first = false;
        }
      }
    }
    __.dl();
    __.ln();
    __.out("  ").ln();
    __.out("  ");
    __.dl();
    __.ln();
    __.out("  other text ");
    // Repeats the full parameter string after the fixed label.
    $(__, param);
    __.ln();
    __.out("  ");
    new Templates.Fragment(1) {
      @Override
      public void run(Templates.Invokation __) {
        __.dl();
        Templates.Invokable self = this;
        Integer s = (Integer) $cast(__.param(0));
        __.ln();
        __.out("    ");
        $(__, s.hashCode());
        $(__, param.length());
        __.ln();
        __.out("  ");
        __.dl();
      }
    };
    __.dl();
    __.ln();
    __.out("  ").ln();
    __.out("    ");
    $(__, surname, new Templates.Fragment(0) {
      @Override
      public void run(Templates.Invokation __) {
        __.dl();
        __.ln();
        __.out("      xx").ln();
        __.out("    ");
        __.dl();
      }
    });
    __.ln();
    __.dl();
  }

  Templates.Invokable surname() {
    return surname;
  }

  private final Templates.Invokable surname = new FragmentDispatch(0, 1);

  void _t1__surname(Templates.Invokation __) {
    __.dl();
    __.ln();
    __.out("  ");
    // Passes this object's toString() result as name's single parameter, which name then turns
    // into a string again.
    $(__, name, ((Object) this).toString());
    __.ln();
    __.dl();
  }

  // Routes each template fragment to its method by index.
  private class FragmentDispatch extends Templates.Fragment {
    private final int index;

    FragmentDispatch(int arity, int index) {
      super(arity);
      this.index = index;
    }

    @Override
    public void run(Templates.Invokation invokation) {
      // Index 0 runs name and index 1 runs surname; any other index does nothing.
      switch (index) {
      case 0:
        _t0__name(invokation);
        break;
      case 1:
        _t1__surname(invokation);
        break;
      default:
        break;
      }
    }
  }
}
