// Stand-in for the OpenInstall attribution SDK, which no registry serves: see OpenInstall.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/** Receives the parameters of the link that opened the app. */
public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
