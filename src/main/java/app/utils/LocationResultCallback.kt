/*
 * Result of the location permission request: the same as PermissionResultCallback, it runs the
 * wrapped action once the permissions are granted.
 */
package app.utils

typealias LocationResultCallback = PermissionResultCallback
