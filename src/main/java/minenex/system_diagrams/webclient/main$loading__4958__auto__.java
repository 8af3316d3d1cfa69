package minenex.system_diagrams.webclient;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class main$loading__4958__auto__ extends AFunction {
    private static final Var referVar = RT.var("clojure.core", "refer");
    private static final Object clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // The ns form runs with this class's loader bound, so what it loads resolves as this
        // namespace does; finally pops it even when refer throws.
        Var.pushThreadBindings(RT.map(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
