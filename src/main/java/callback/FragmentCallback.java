/*
 * Every method is a default that does nothing, so an implementer need override none of them, and a
 * call to one it leaves alone has no effect.
 */
package callback;

import android.os.Bundle;

/**
 * 主页各tab碎片的回调：显示/隐藏、刷新、登录状态变化、传参。各碎片只实现自己用到的方法
 */
public interface FragmentCallback {
    default void setBundle(Bundle bundle) {
    }

    default void onSelectedChanged(boolean isSelected) {
    }

    default void setVisibleToUser(boolean isVisibleToUser) {
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onRefresh(boolean refresh) {
    }

    default void onRefreshRequest(boolean isRefresh) {
    }

    default void onLoginStatusChanged(boolean isLogin) {
    }

    default void refreshData() {
    }
}
