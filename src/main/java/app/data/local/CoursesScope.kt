package app.data.local

/**
 * The repository the fetched courses are stored through.
 */
class CoursesScope(val repository: ApiRepository)
