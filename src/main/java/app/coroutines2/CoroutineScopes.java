package app.coroutines2;

import Jb.O_2;

import coroutines.CoroutineBuilders;
import coroutines.ProfileSource;

import scope.BonusMilesFragmentCompanion;

public abstract class CoroutineScopes {
    public static final BonusMilesFragmentCompanion SCOPE;

    static {
        ProfileSource job = CoroutineBuilders.supervisorJob();
        // Built once when the class loads, and every user of SCOPE shares this one instance.
        SCOPE = CoroutineBuilders.createScope(O_2.b.plus(job));
    }
}
