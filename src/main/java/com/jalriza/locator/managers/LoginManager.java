package com.jalriza.locator.managers;

/**
 * Whether the user has logged in during this process. The flag is kept in memory only, so it is
 * false again after the process is restarted.
 */
public class LoginManager {
    private static LoginManager instance;
    private boolean login;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginManager() {
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
