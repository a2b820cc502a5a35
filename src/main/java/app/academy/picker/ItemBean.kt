/*
 * Holds one picker row: the shown name, tag and id strings, and a type that defaults to 0.
 */
package app.academy.picker

data class ItemBean(var name: String, var tag: String, var id: String, var type: Int = 0) {

}
