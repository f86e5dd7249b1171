package app.usage

/**
 * The usage-access check found the access granted.
 */
class UsageAccessGranted
