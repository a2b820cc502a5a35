package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

/**
 * One uploaded lead and the repository that stores its new upload status.
 */
class LeadUploadScope(val repository: ApiRepository, val entity: LeadEntity)
