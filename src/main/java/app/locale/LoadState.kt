/*
 * Lists three load states: in progress, finished and failed.
 */
package app.locale

enum class LoadState { LOADING, END, ERROR }
