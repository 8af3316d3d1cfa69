/*
 * Initializes the Clojure namespace whose `-main` the `main` class forwards to. On class
 * initialization, `__init0` builds the symbols, keywords and metadata. Then `load` switches to the
 * namespace, runs its loading function and a transaction, and binds `-main`. Class-loader and
 * namespace bindings are pushed around `load` and popped afterwards, even when it throws.
 */
package minenex.system_diagrams.webclient;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class main__init {
    public static Var inNs;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var mainVar;
    public static Keyword fileKeyword;
    public static Keyword columnKeyword;
    public static Object columnValue;
    public static Keyword lineKeyword;
    public static Object lineValue;
    public static Keyword arglistsKeyword;
    public static Object arglists;
    public static AFn metaMap;

    static {
        try {
            // Must run first, because `load` reads every field it sets.
            __init0();
            clojure.lang.Compiler.pushNSandLoader(Class
                    .forName("minenex.system_diagrams.webclient.main__init")
                    .getClassLoader());
            try {
                load();
            } finally {
                // Pops the bindings pushed by `pushNSandLoader` on both normal exit and failure,
                // so later code on this thread does not keep them.
                Var.popThreadBindings();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void load() throws Exception {
        ((IFn)inNs.getRawRoot()).invoke(nsSymbol);
        new main$loading__4958__auto__().invoke();

        // Symbol equality compares only namespace and name, so the `:doc` metadata on `nsSymbol`
        // does not affect this check.
        if(!nsSymbol.equals(clojureCoreSymbol))
            LockingTransaction.runInTransaction(new main$fn__22());

        mainVar.setMeta((IPersistentMap)metaMap);
        // From here on, `mainVar.isBound()` in `main` is true, and `main` applies `main$_main` to
        // the command-line arguments.
        mainVar.bindRoot(new main$_main());
    }

    public static void __init0() {
        inNs = RT.var("clojure.core", "in-ns");
        // The metadata gives the namespace symbol a `:doc` string.
        nsSymbol = (AFn)Symbol.intern(null, "minenex.system-diagrams.webclient.main")
                .withMeta(RT.map(
                        RT.keyword(null, "doc"), "Main entry point"));
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        mainVar = RT.var("minenex.system-diagrams.webclient.main", "-main");
        fileKeyword = RT.keyword(null, "file");
        columnKeyword = RT.keyword(null, "column");
        columnValue = Integer.valueOf(1);
        lineKeyword = RT.keyword(null, "line");
        lineValue = Integer.valueOf(5);
        arglistsKeyword = RT.keyword(null, "arglists");
        arglists =
                PersistentList.create(
                        Arrays.asList(RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "args"))));
        // The `:arglists` entry holds one vector, `[& args]`, which describes a variadic `-main`
        // taking all arguments as a sequence.
        metaMap =
                (AFn)RT.map(fileKeyword,
                        "minenex/system_diagrams/webclient/main.clj",
                        columnKeyword,
                        columnValue,
                        lineKeyword,
                        lineValue,
                        arglistsKeyword,
                        PersistentList.create(
                                Arrays.asList(RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "args")))));
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
