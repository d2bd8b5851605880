/*
 * Wraps an AndPermission option made from an activity or from a plain context. Each with or
 * withSource call builds a new wrapper. request returns the option's runtime builder, and
 * permissions and result actions are set on that returned object.
 */
package app.support.permission;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

/**
 * Runtime permissions, handed on to AndPermission.
 */
public class PermissionManager {
    public Option option;

    public PermissionManager(Option option) {
        this.option = option;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(AndPermission.with(activity));
    }

    public static PermissionManager withSource(Context context) {
        return new PermissionManager(AndPermission.with(context));
    }

    public RuntimeOption request() {
        return option.runtime();
    }
}
