/* Stand-in for the privacy-dialog SDK (com.hhjz.pdlib): the agree/disagree listener and dialog themes. */
package com.hhjz.pdlib;

public class AppStartPrivacyBuilder {
    public interface AgreeListener {
        void agree();

        void disagree();
    }

    public enum DialogTheme { WhiteBgAndBlueBt }
}
