/*
 * Singleton function object that pairs two nullable values in argument order.
 */
package app.pairs

object PairCreator : (Any?, Any?) -> Pair<Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
}
