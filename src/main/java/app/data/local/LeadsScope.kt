package app.data.local

/**
 * The repository the pending-lead upload works through.
 */
class LeadsScope(val repository: ApiRepository)
