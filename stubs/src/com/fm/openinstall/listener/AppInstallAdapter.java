// Stand-in for the OpenInstall attribution SDK, which no registry serves: see OpenInstall.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/** Receives the parameters of the link that led to this install. */
public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
