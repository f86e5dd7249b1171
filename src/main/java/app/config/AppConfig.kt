/*
 * A single process-wide slot that ResultCallback overwrites after each check; it stays null until
 * the first check runs.
 */
package app.config

/**
 * What the last usage-access check found: a UsageAccessGranted or a UsageAccessDenied.
 */
object AppConfig {
    var hasPermission: Any? = null
}
