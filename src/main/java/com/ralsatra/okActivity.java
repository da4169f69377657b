package com.ralsatra;

/**
 * Base of the app's screens: the resume-time clipboard check of DalroFenCompatActivity, plus the
 * flag that marks the main window (setting "peizhi"/"zidjcjtbnr" = 1 checks only there).
 */
public class okActivity extends DalroFenCompatActivity {
    public boolean isMainPage = false;
}
