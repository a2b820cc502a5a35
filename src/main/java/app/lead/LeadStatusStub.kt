package app.lead

/**
 * Holds no members, so it carries no state or behaviour of its own.
 */
class LeadStatusStub
