package app.data.local

/**
 * The repository the fetched course-academy mappings are stored through.
 */
class CourseMappingsScope(val repository: ApiRepository)
