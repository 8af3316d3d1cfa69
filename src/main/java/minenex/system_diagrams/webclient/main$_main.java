package minenex.system_diagrams.webclient;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

public final class main$_main extends RestFn {
    private static final Var slurpVar = RT.var("clojure.core", "slurp");
    private static final Var printlnVar = RT.var("clojure.core", "println");

    public int getRequiredArity() {
        return 0;
    }

    public Object doInvoke(Object args) {
        // Each URL or path is read and printed before the next is read; a read that fails throws
        // out as it is.
        for(ISeq seq = RT.seq(args); seq != null; seq = seq.next())
            ((IFn)printlnVar.getRawRoot()).invoke(((IFn)slurpVar.getRawRoot()).invoke(seq.first()));
        return null;
    }
}
