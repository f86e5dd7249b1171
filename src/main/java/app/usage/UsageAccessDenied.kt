package app.usage

/**
 * The usage-access check found the access not granted.
 */
class UsageAccessDenied
