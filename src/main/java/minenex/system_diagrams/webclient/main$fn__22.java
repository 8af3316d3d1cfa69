package minenex.system_diagrams.webclient;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class main$fn__22 extends AFunction {
    private static final Var commuteVar = RT.var("clojure.core", "commute");
    private static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    private static final Var conjVar = RT.var("clojure.core", "conj");
    private static final Object nsSymbol = Symbol.intern(null, "minenex.system-diagrams.webclient.main");

    public Object invoke() {
        // Registered so that a later require finds the namespace loaded; *loaded-libs* is
        // dynamic, so the ref is read through get.
        return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), nsSymbol);
    }
}
