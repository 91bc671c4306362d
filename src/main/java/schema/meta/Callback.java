/*
 * Declares one method that receives a Schema along with two long values, low and high.
 */
package schema.meta;

public interface Callback {
  void accept(Schema schema, long low, long high);
}
