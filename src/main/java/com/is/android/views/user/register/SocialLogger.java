/*
 * Base for a social sign-in provider bound to a clickable view of type T. Subclasses supply setup,
 * lifecycle hooks, activity-result handling and their Provider, while the base keeps the social
 * id, token, listener and view that subclasses fill and read. Attaching a view runs initView and
 * makes a click register this logger as current with UserManager.
 */
package com.is.android.views.user.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calberio.instantbase.model.user.User;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.views.user.Provider;

@Deprecated
public abstract class SocialLogger<T extends View> {
    private String socialId;
    private String token;

    private Listener listener;

    private T view;

    public void attachView(T b) {
        view = b;
        initView(b);

        // Set after initView, so any click listener initView puts on the view is replaced by this
        // one; setView skips both steps and only stores the view.
        view.setOnClickListener(v -> UserManager.setCurrentSocial(SocialLogger.this));
    }

    public abstract void init(Context context);

    public abstract void onResume();

    public abstract void initView(T b);

    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onDestroy();

    public abstract Provider getProvider();

    public String getId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public T getView() {
        return this.view;
    }

    public void setView(T b) {
        this.view = b;
    }

    /**
     * Result callbacks a subclass reports to; SocialGoogle checks for a null listener before each
     * call.
     */
    public interface Listener {
        void onSuccess(User u);

        void onFailure(Exception e);

        void onCancel();
    }
}
