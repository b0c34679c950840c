package com.telrebex.zkt;

import com.libin.mylibrary.base.BaseApplication;
import com.telrebex.zkt.http.model.UserBean;

/**
 * The application: holds the signed-in user for every screen.
 */
public class App extends BaseApplication {

    private UserBean userBean;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * Signed in means a UserBean is held; setUserBean(null) signs the user out as far as isLogin
     * and isVip are concerned.
     */
    public boolean isLogin() {
        return userBean != null;
    }

    /**
     * VIP is the signed-in user's isEffect flag; false when nobody is signed in.
     */
    public boolean isVip() {
        return userBean != null && userBean.userInfo != null && userBean.userInfo.isEffect;
    }
}
