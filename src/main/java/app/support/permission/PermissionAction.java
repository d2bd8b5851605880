/*
 * Gives AndPermission actions the app's own type name and adds no members.
 */
package app.support.permission;

import com.yanzhenjie.permission.Action;

public interface PermissionAction<T> extends Action<T> {
}
