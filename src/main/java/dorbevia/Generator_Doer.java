/*
 * Writes Java source text for each element that elements() returns. Each element is cast to a
 * TypeElement and its enclosing element to a package, and a fragment is built that prints "Es"
 * plus the simple name. That name, the package name, the type and a body fragment are passed
 * together to output.java. The body prints members once and other three times. FragmentDispatch
 * ties each fragment field to its method through a fixed index.
 */
package dorbevia;

import static org.immutables.generator.Intrinsics.*;

import javax.lang.model.element.Element;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;

import org.immutables.generator.Templates;

public class Generator_Doer extends Doer {

  public Templates.Invokable main() {
    return main;
  }

  private final Templates.Invokable main = new FragmentDispatch(0, 0);

  void _t0__main(Templates.Invokation __) {
    __.dl();
    __.ln();
    Templates.Iteration iteration1 = new Templates.Iteration();
    // The two casts below expect every element to be a type declared directly in a package; if its
    // enclosing element is not a PackageElement, the second cast fails.
    for (Element e : $in(elements())) {
      TypeElement t = (TypeElement) $cast(e);
      PackageElement p = (PackageElement) $cast(t.getEnclosingElement());
      __.dl();
      __.ln();
      // For a type named Foo this prints EsFoo, and the body prints it both as the class name and
      // as the constructor name, so the two always match.
      Templates.Invokable x = new Templates.Fragment(0) {
        @Override
        public void run(Templates.Invokation __) {
          __.dl();
          Templates.Invokable self = this;
          __.out("Es");
          $(__, e.getSimpleName());
          __.dl();
        }
      };
      __.dl();
      __.ln();
      // The arguments go in this order: the package name, the class-name fragment x, the
      // originating type element and the body fragment.
      $(__,
          output.java,
          p.getQualifiedName(),
          x,
          t,
          new Templates.Fragment(0) {
            @Override
            public void run(Templates.Invokation __) {
              __.dl();
              __.ln();
              __.out("package ");
              $(__, p.getQualifiedName());
              __.out(";").ln();
              __.out("abstract class ");
              $(__, x);
              // The "private EsFoo() {}" line below gives the abstract class a constructor that
              // only the class itself can call.
              __.out(" implements java.lang.Iterable<java.lang.String>{").ln();
              __.out("  private ");
              $(__, x);
              __.out("() {}").ln();
              __.out("  ");
              $(__, members);
              __.ln();
              __.ln();
              __.out("  ");
              // other is printed three times; the first two copies are indented by two spaces and
              // the last one is not.
              $(__, other);
              __.ln();
              __.out("  ");
              $(__, other);
              __.ln();
              $(__, other);
              __.ln();
              __.out("}").ln();
              __.dl();
            }
          });
      __.ln();
      __.dl();
      // These counters track position in the loop; the first flag turns false after the first
      // element.
      iteration1.index++;
      iteration1.first = false;
    }
    __.dl();
    __.ln();
    __.dl();
  }

  Templates.Invokable members() {
    return members;
  }

  /**
   * Index 1 sends this field to _t1__members; arity 0 means it takes no parameters.
   */
  private final Templates.Invokable members = new FragmentDispatch(0, 1);

  void _t1__members(Templates.Invokation __) {
    __.dl();
    __.ln();
    __.out("// No members").ln();
    __.dl();
  }

  Templates.Invokable unless() {
    return unless;
  }

  /**
   * Takes two parameters, read in order as param(0), the value, and param(1), the body fragment.
   */
  private final Templates.Invokable unless = new FragmentDispatch(2, 2);

  void _t2__unless(Templates.Invokation __) {
    __.dl();
    Object value = (Object) __.param(0);
    Templates.Invokable body = (Templates.Invokable) $cast(__.param(1));
    __.dl();
    // The body is written only when not applied to the value passes $if; otherwise the fragment
    // prints nothing.
    if ($if($(not, value))) {
      __.dl();
      $(__, body);
    }
    __.dl();
    __.dl();
  }

  Templates.Invokable other() {
    return other;
  }

  private final Templates.Invokable other = new FragmentDispatch(0, 3);

  void _t3__other(Templates.Invokation __) {
    __.dl();
    __.ln();
    __.out("  /* no other").ln();
    __.out("  ");
    $(__, "[]");
    $(__, "<>");
    $(__, not, "x");
    __.ln();
    __.out("  ");
    Templates.Iteration iteration1 = new Templates.Iteration();
    for (Integer i : $in(range())) {
      __.dl();
      // The unless logic is inlined here using the first flag, so a comma precedes every item
      // except the first; for range values 1, 2, 3, it prints 1 with no comma and then ",\n    2"
      // and ",\n    3".
      Object unlessValue = $cast(iteration1.first);
      Templates.Invokable unlessBody = new Templates.Fragment(0) {
        @Override
        public void run(Templates.Invokation __) {
          __.dl();
          Templates.Invokable self = this;
          __.out(",");
          __.dl();
        }
      };
      __.dl();
      __.dl();
      if ($if($(not, unlessValue))) {
        __.dl();
        $(__, unlessBody);
      }
      __.dl();
      __.ln();
      __.out("    ");
      $(__, i);
      __.ln();
      __.out("  ");
      __.dl();
      iteration1.index++;
      iteration1.first = false;
    }
    __.dl();
    __.ln();
    __.out("  // heres other").ln();
    __.out("  ");
    Templates.Iteration iteration11 = new Templates.Iteration();
    // This second pass over range() uses its own Iteration, so its counters start fresh; each
    // value is wrapped as xx<i>xx on its own line.
    for (Integer i : $in(range())) {
      __.dl();
      __.ln();
      __.out("    xx");
      $(__, i);
      __.out("xx").ln();
      __.out("  ");
      __.dl();
      iteration11.index++;
      iteration11.first = false;
    }
    __.dl();
    __.ln();
    __.out("    */").ln();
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
      // An index with no matching case falls to default and prints nothing.
      switch (index) {
      case 0:
        _t0__main(invokation);
        break;
      case 1:
        _t1__members(invokation);
        break;
      case 2:
        _t2__unless(invokation);
        break;
      case 3:
        _t3__other(invokation);
        break;
      default:
        break;
      }
    }
  }
}
