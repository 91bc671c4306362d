/*
 * Holds namespaces and type definitions as inner classes, so each Namespace and Definition keeps a
 * reference to the Schema that created it. namespace() returns a Namespace with scope "default",
 * and newType ties a Definition to that Namespace. setNote, check, setLabel and validate have
 * empty bodies and do nothing.
 */
package schema.meta;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class Schema {
  public class Namespace {
    public final String scope;
    public final String name;

    public Namespace(String scope, String name) {
      this.scope = scope;
      this.name = name;
    }

    public void setNote(String text) {}

    public void check() {}

    public Definition newType(String name) {
      return new Definition(this, name);
    }
  }

  public Namespace namespace(String name) {
    return new Namespace("default", name);
  }

  @SuppressFBWarnings
  public class Definition {
    public final Namespace namespace;
    public final String name;

    public Definition(Namespace namespace, String name) {
      this.namespace = namespace;
      this.name = name;
    }

    public void setLabel(String text) {}

    public void validate() {}
  }
}
