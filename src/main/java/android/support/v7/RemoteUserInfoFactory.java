/*
 * Creates a MediaSessionManager.RemoteUserInfo from a package name, a process id and a user id, in
 * that order.
 */
package android.support.v7;

import android.media.session.MediaSessionManager;

public abstract class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
