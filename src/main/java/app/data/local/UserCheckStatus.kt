package app.data.local

/**
 * The answer of the duplicate-lead check: SUCCESS when the lead is new, DENIED when the server
 * already has it (409), FAILURE for any other reply.
 */
enum class UserCheckStatus {
    SUCCESS, DENIED, FAILURE
}
