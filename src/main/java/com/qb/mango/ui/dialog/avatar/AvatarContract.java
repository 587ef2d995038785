/*
 * Declares the avatar screen's MVP pair: the presenter requests an avatar update or lookup, and
 * the view receives the resulting photo or avatar URL through its callbacks.
 */
package com.qb.mango.ui.dialog.avatar;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;

public interface AvatarContract {

    interface IAvatarView extends MvpView {

        void onRequestUploadAvatar(String photoUrl);

        void onRequestUserAvatar(String avatarUrl);
    }

    interface IAvatarPresenter<V extends IAvatarView> extends MvpPresenter<V> {

        void requestUploadAvatar(String photoUrl);

        void requestUploadAvatarEx(String photoUrl);

        void requestUserAvatar();
    }
}
