/*
 * Callback with two outcomes, proceed and cancel, and nothing passed to either.
 */
package app.support.permission;

public interface PermissionCallback {
    void proceed();

    void cancel();
}
