// Replacement for the unserved ViewAnimator library (com.github.florent37.viewanimator): called when an animation ends.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
